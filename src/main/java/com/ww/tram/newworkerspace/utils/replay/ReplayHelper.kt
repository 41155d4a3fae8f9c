/*
 * Plays a route back as a chain of animated segments, each moving a position from one stored point
 * to the next and reporting every step through ReplayCallback. start, startContinue and
 * setProgress all go through startReplay, which picks a segment and passes it to animateMarker.
 * animateMarker builds a ValueAnimator, can pair it with a rotation animator from the callback,
 * and calls startReplay for the next index when the segment ends while isStop is false. isStop,
 * valueAnimator and currentIndex are shared by these calls. A cancelled segment leaves its reached
 * position in pausePlayBean, so that segment can later resume from there.
 */
package com.ww.tram.newworkerspace.utils.replay

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.Log
import android.view.animation.LinearInterpolator
import com.ww.tram.newworkerspace.bean.travel.PointInfo
import java.text.NumberFormat
import java.util.Arrays
import java.util.Locale

class ReplayHelper(val mContext: Context) {
    /**
     * Read by animateMarker and by the end listener; while it is true, no new segment starts and a
     * finished segment does not chain to the next one.
     */
    private var isStop = false
    /**
     * Non-null only while a segment is live; the end listener and every stop path reset it to
     * null, and animateMarker needs null to start a fresh segment.
     */
    private var valueAnimator: ValueAnimator? = null
    /**
     * Holds where a cancelled segment stopped; the next animator built for the same segment uses
     * it once.
     */
    private val pausePlayBean = TempBean()
    /**
     * Start index of the current segment, set by startReplay and setProgress and read by
     * startContinue.
     */
    private var currentIndex = 0
    private var callback: ReplayCallback? = null
    /**
     * Frames of the current segment, reset when the animation starts and logged when it ends.
     */
    var count = 0
    private val TAG = "ReplayHelper"
    var isStopAnimal = false


    private val replayList = ArrayList<PointInfo>()

    val data: ArrayList<PointInfo>
        get() {

            return replayList
        }

    /**
     * Clears the list first, so each call replaces the route instead of appending to it.
     */
    fun setData(replayList: List<PointInfo>) {

        this.replayList.clear()

        var pointInfo = PointInfo()
        pointInfo.lat = 39.855532
        pointInfo.lng = 116.548510
        this.replayList.add(pointInfo)
        pointInfo = PointInfo()
        pointInfo.lat = 39.859847
        pointInfo.lng = 116.548402
        this.replayList.add(pointInfo)
        pointInfo = PointInfo()
        pointInfo.lat = 39.856847
        pointInfo.lng = 116.548402
        this.replayList.add(pointInfo)
        pointInfo = PointInfo()
        pointInfo.lat = 39.856785
        pointInfo.lng = 116.550163
        this.replayList.add(pointInfo)
        pointInfo = PointInfo()
        pointInfo.lat = 39.855553
        pointInfo.lng = 116.549633
        this.replayList.add(pointInfo)
        pointInfo = PointInfo()
        pointInfo.lat = 39.855625
        pointInfo.lng = 116.551047
        this.replayList.add(pointInfo)
    }

    fun setCallBack(callback: ReplayCallback?) {
        this.callback = callback
    }

    /**
     * isStop is raised before cancel because Android calls onAnimationEnd after a cancel, and that
     * listener must not chain the next segment; onAnimationCancel still caches the reached
     * position.
     */
    fun setStop() {
        isStop = true
        if (valueAnimator != null) {
            valueAnimator!!.cancel()
        }
        valueAnimator = null
    }

    /**
     * With isStop raised, startReplay reports the point at index and animateMarker only cancels,
     * so playback stays paused at index until startContinue.
     */
    fun setProgress(index: Int) {
        currentIndex = index
        isStop = true
        if (callback != null) {
            callback!!.dragToProgress(index)
        }
        startReplay(index)
    }

    /**
     * Resets to index 0, but a position cached by a cancel in segment 0 still makes that segment
     * start mid-way.
     */
    fun start() {
        isStop = false
        currentIndex = 0
        startReplay(0)
    }

    fun startContinue() {
        isStop = false
        startReplay(checkReStar(currentIndex))
    }

    /**
     * Maps any index with no following point to 0; with six points, 4 stays 4 while 5 becomes 0,
     * so resuming after the end restarts.
     */
    private fun checkReStar(progress: Int): Int {
        return if (progress < 0 || progress >= replayList.size - 1) {
            0
        } else {
            progress
        }
    }

    /**
     * Plays the segment from index to index + 1; the last index has no segment, so it only reports
     * lastPoint.
     */
    fun startReplay(index: Int) {
        if (index < 0 || index >= replayList.size) {
            print("索引越界")
            return
        }
        val pointInfo = replayList[index]
        currentIndex = index

        if (index >= replayList.size - 1) {
            print("已经播放到最后一个数据了," + "当前=>" + index + "  总=>" + replayList.size)
            if (callback != null) {
                callback!!.lastPoint(index, pointInfo.commonLatLng)
            }
            return
        }
        // The next point supplies both the target position and the course used for rotation.
        val nextPointInfo = replayList[index + 1]

        // currentIndex was just set to index, so this also fires when playback resumes at the
        // first point.
        if (currentIndex == 0) {
            //首点处理
            if (callback != null) {
                callback!!.firstPoint(index, pointInfo.commonLatLng)
            }
        }
        animateMarker(
            pointInfo.commonLatLng,
            nextPointInfo.commonLatLng,
            nextPointInfo.course.toInt(), index
        )
    }


    private var centerTag: Array<Boolean?> ?=null
    private var area = arrayOfNulls<Float>(10)

    init {
        Arrays.fill(area, 0f)
    }

    private fun animateMarker(
        startPosition: LatLngCommon?,
        toPosition: LatLngCommon?,
        currentCourse: Int,
        index: Int
    ) {
        if (startPosition == null || toPosition == null) {
            Log.e(
                TAG,
                "动画不执行，原因为: startPosition存在=>" + (startPosition != null) + " ,toPosition存在=>" + (toPosition != null)
            )
            if (callback != null) {
                callback!!.errorEnd(
                    0,
                    "动画不执行，原因为: startPosition存在=>" + (startPosition != null) + " ,toPosition存在=>" + (toPosition != null)
                )
            }
            return
        }
        var isSamePoint = false
        // The default duration is 5500 ms. A distance of 500 or more cuts it to 100 ms, and a
        // distance of 10 or less cuts it to 10 ms and also counts as the same point, so no
        // rotation is played.
        var speed = calculateSpeed()
        val googleDistance = DistanceUtils.getGoogleDistance(startPosition, toPosition)
        if (startPosition.isSame(toPosition)) {
            Log.e(TAG, "动画不执行，原因为=>开始点结束点位置一致")
            isSamePoint = true
        }
        if (callback != null) {
            callback!!.currentRePlayPoint(index, startPosition, toPosition)
        }
        Log.e(TAG, "--------------------------------------------")
        Log.e(TAG, "--------------------------------------------")
        Log.e(TAG, "--------------------------------------------")
        Log.e(TAG, "距离为$googleDistance")
        if (googleDistance >= 500) {
            speed = 100
        } else if (googleDistance <= 10) {
            speed = 10
            isSamePoint = true
        }
        // Integer division on the Long: 5500 / 1000 * 3 = 15, while 100 and 10 both give 0.
        val areaCount = (speed / 1000 * 3).toInt()
        initArea(areaCount)

        if (!isStop) {
            // A segment starts only when no animator is live. Otherwise the running one is
            // cancelled without chaining and this segment is played in its place.
            if (valueAnimator == null) {
                // Lets the callback tell the first frame of this segment from later ones.
                var isFirstPoint = true
                valueAnimator = ValueAnimator()
                val finalIsSamePoint = isSamePoint
                val finalSpeed = speed


                // Last evaluated position, which the cancel listener stores so a pause can resume
                // mid-segment.
                var newPos : LatLngCommon?= startPosition
                if (valueAnimator != null) {
                    // pausePlayBean returns its cached position only for a cancel on this same
                    // segment and start point; otherwise the segment starts from startPosition.
                    valueAnimator!!.setObjectValues(
                        pausePlayBean.checkStartPoint(index, startPosition),
                        toPosition
                    )
                    valueAnimator!!.setEvaluator(LatLngEvaluator())
                    valueAnimator!!.addUpdateListener { animation ->
                            newPos = animation.animatedValue as LatLngCommon
                        count++
                        if (callback != null) {
                            callback!!.currentReplayVirtualPoint(
                                index,
                                startPosition,
                                toPosition,
                                newPos!!,
                                isFirstPoint
                            )
                        }
                        isFirstPoint = false

                    }
                    valueAnimator!!.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            count = 0
                        }

                        // Android also runs this after a cancel, so clearing valueAnimator here
                        // covers both finishing and stopping.
                        override fun onAnimationEnd(animation: Animator) {
                            Log.e(
                                TAG,
                                "动画结束，执行次数=> $count" +
                                        "，动画执行时间=>" + finalSpeed + ",两点距离为=>" + googleDistance + "  当前地图zoom=>"
                            )
                            if (callback != null) {
                                callback!!.virtualPointEnd(index)
                            }
                            valueAnimator = null
                            if (!isStop) {
                                //继续播放下一段
                                startReplay(index + 1)
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            // newPos is still startPosition if no frame has run yet.
                            pausePlayBean.initData(index, startPosition, newPos)
                            if (callback != null) {
                                callback!!.replayCancel(index)
                            }

                        }

                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    valueAnimator!!.interpolator = LinearInterpolator()
                    valueAnimator!!.duration = finalSpeed

                    val animatorSet = AnimatorSet()
                    val arrayList = ArrayList<Animator>()

                    arrayList.add(valueAnimator as Animator)
                    if (!finalIsSamePoint) {
                        // Int.MAX_VALUE from getRotate means there is no bearing, and that value
                        // is dropped here.
                        var rotate: Int? = getRotate(startPosition, toPosition)
                        if (rotate == Int.MAX_VALUE) {
                            rotate = null
                        }
                        if (rotate != null) {
                            val currentRotate = rotate
                            if (callback != null) {
                                val animator = callback!!.rotate(currentCourse, currentRotate)
                                if (animator != null) {
                                    arrayList.add(animator)
                                }
                            }
                        }
                    } else {
                        // For a same-point segment the callback is still told the course, but its
                        // returned animator is not played.
                        if (currentCourse != Int.MAX_VALUE) {
                            if (callback != null) {
                                callback!!.rotate(currentCourse, Int.MAX_VALUE)
                            }
                        }
                    }
                    animatorSet.playTogether(arrayList as Collection<Animator>?)
                    animatorSet.start()
                }
            } else {
                print("意外结束")
                // isStop is true only around the cancel, so the old end listener does not chain;
                // it is then cleared so the recursive call starts this segment.
                isStop = true
                valueAnimator?.cancel()
                valueAnimator = null
                isStop = false
                animateMarker(startPosition, toPosition, currentCourse, index)
            }
        } else {
            print("停止播放")
            // Reached when a segment is requested while stopped, as setProgress does.
            valueAnimator?.cancel()
            valueAnimator = null
        }
    }

    /**
     * Example: a rotation of 30 gives -30 + 90 = 60; the Float.MAX_VALUE sentinel becomes
     * Int.MAX_VALUE instead.
     */
    private fun getRotate(lastPointInfo: LatLngCommon?, currentPoint: LatLngCommon?): Int {
        val loadMarkerRotate = loadMarkerRotate(lastPointInfo, currentPoint)
        return if (loadMarkerRotate == Float.MAX_VALUE) {
            Int.MAX_VALUE
        } else (-loadMarkerRotate + 90).toInt()
    }


    /**
     * Rounds the rotation to a whole number by formatting it with zero fraction digits and parsing
     * it back.
     */
    private fun loadMarkerRotate(lastPoint: LatLngCommon?, currentPoint: LatLngCommon?): Float {
        return if (lastPoint != null && currentPoint != null) {
            format(PointRorate.rotation(lastPoint, currentPoint), 0).toFloat()
        } else {
            Float.MAX_VALUE
        }
    }

    /**
     * Locale.ENGLISH keeps a dot as the decimal separator, so the result parses with toFloat;
     * 12.3456 gives 12.346.
     */
    fun format(d: Float, maximumFractionDigits: Int = 3): String {
        val instance = NumberFormat.getNumberInstance(Locale.ENGLISH)
        instance.maximumFractionDigits = maximumFractionDigits
        return instance.format(d.toDouble())
    }

    /**
     * Fills area with i / splitCount, so 15 gives 0, 1/15 … 14/15; 0 leaves area and centerTag
     * empty.
     */
    private fun initArea(splitCount: Int = 20) {
        area = arrayOfNulls(splitCount)
        Arrays.fill(area, 0f)
        for (i in 0 until splitCount) {
            area[i] = (1f / splitCount * i)
        }
        centerTag = arrayOfNulls(splitCount)
    }

    /**
     * Base duration in milliseconds, which animateMarker overrides for long or very short
     * segments.
     */
    private fun calculateSpeed(): Long {
        return 5500
    }
}
