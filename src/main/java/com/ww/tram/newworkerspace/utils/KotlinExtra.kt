/*
 * Collects null-tolerant Kotlin extension helpers for Android views, text, number parsing and
 * delayed work, gathered in one object so Kotlin and Java callers can reach them. Most helpers
 * ignore their Any? receiver and act only on the view or value passed in, so they can be called
 * from any class. The view helpers quietly do nothing for null views, and the parsing helpers
 * catch exceptions and return a fixed fallback. Several read helpers build on one another: the
 * visible-text getters check visibility through extraViewIsShow and then read through
 * extraGetViewText.
 */
package com.ww.tram.newworkerspace.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import com.blankj.utilcode.util.KeyboardUtils
import java.util.Locale
import java.util.regex.Pattern

object KotlinExtra {
    /**
     * Only a Boolean true gives true; the string "true", 1 and null all give false.
     */
    fun Any?.isTrue(): Boolean {
        return this == true
    }

    fun Any?.isNotTrue(): Boolean {
        return this.isTrue().not()
    }

    @JvmStatic
    fun View?.setGone(b: Boolean) {
        // true shows the view and false removes it from layout (GONE); a null receiver is a no-op.
        this?.visibility = if (b) View.VISIBLE else View.GONE
    }

    fun Any?.setImageResource(view: ImageView?, resId: Int) {
        view?.setImageResource(resId)
    }

    fun List<Any?>?.countExtra(): Int {
        // A null list counts as 0.
        return this.orEmpty().size
    }

    fun Any?.setViewText(view: TextView?, txt: String?) {
        // A null txt leaves the current text unchanged; setViewTextOrEmpty is the variant that
        // clears it.
        if (txt == null) return
        if (view == null) return
        view.text = txt
    }

    fun Any?.setViewTextOrEmpty(view: TextView?, txt: String?) {
        if (txt.isNullOrEmpty()) {
            view?.text = ""
        } else {
            view?.text = txt
        }
    }

    fun Any?.setViewHint(view: TextView?, txt: String?) {
        if (txt == null) return
        if (view == null) return
        view.hint = txt
    }

    /**
     * Runs result with the receiver only when condition is true; being inline, result may return
     * from the caller.
     */
    inline fun <T> T.extraCheckTrue(condition:Boolean,result:(T)->Unit){
        if (condition){
            result(this)
        }
    }

    fun String?.extraCheckString(defaultStr:String?):String?{
        // Empty counts as missing here, so "" gives defaultStr; for String receivers Kotlin picks
        // this overload over the Any? one.
        return if (this.isNullOrEmpty()){
            defaultStr
        }else{
            this
        }
    }


    fun Any?.extraCheckString(defaultStr:String?):String?{
        // Only null falls back; any other value, including an empty string, goes through toString.
        return if (this==null){
            defaultStr
        }else{
            this.toString()
        }
    }

    fun Any?.extraStringFormat(format: String?,vararg args:String?):String{
        // Formats with Locale.ENGLISH so numbers do not take device-locale separators; a null or
        // empty format gives "", and a format that does not match the arguments (such as %d given
        // a String) throws, is logged and also gives "".
        return try {
            if (format.isNullOrEmpty()){
                 ""
            }else{
                 String.format(Locale.ENGLISH, format, *args)
            }
        }catch (e:Exception){
            Log.e("TAG", "===========================================================================")
            Log.e("TAG", "===========================================================================")
            Log.e("TAG", "===========================================================================")
            Log.e("TAG", "===========================================================================")
            Log.e("TAG", "===========================================================================")
            e.printStackTrace()
            ""
        }
    }

    fun Any?.setViewClickListener(view: View?,l: View.OnClickListener?) {
        // A null l still installs a listener that does nothing, so the view becomes clickable.
        view?.setOnClickListener { l?.onClick(it) }
    }

    fun Any?.addViewTextChangedListener(view: TextView?,result:(String)->Unit) {
        if (view==null) return
       // Each call adds another watcher, so calling it twice on one view fires result twice per
       // edit.
       view.addTextChangedListener(object :TextWatcher{
           override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

           }

           override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
           }

           override fun afterTextChanged(s: Editable?) {
               // result gets the whole trimmed text after every change, not just the changed span.
               val txt = s.toString().trim()
               result(txt)
           }
       })
    }
    fun Any?.setOnEditorActionListener(view: TextView?,result:(String?)->Unit) {
        if (view==null) return
        view.setOnEditorActionListener { v, actionId, event ->
            val value = v?.text?.toString()?.trim()
            result(value)
            // Returning true consumes every editor action whatever its actionId, so the keyboard's
            // default handling of that action does not run.
            true
        }
    }

    @Deprecated("")
    fun Any?.setViewGone(view: View?, b: Boolean) {
        if (view == null) return
        view.visibility = if (b) View.VISIBLE else View.GONE
    }

    /**
     * true makes each non-null view VISIBLE and false makes it GONE; null entries are skipped.
     */
    fun Any?.setViewGone(b: Boolean,vararg view: View?) {
        view.forEach {
            if (it==null) return@forEach
            it.visibility = if (b) View.VISIBLE else View.GONE
        }
    }
    fun Any?.setViewInVisible(b: Boolean,vararg view: View?) {
        view.forEach {
            if (it==null) return@forEach
            // INVISIBLE, unlike GONE, keeps the view's space in the layout.
            it.visibility = if (b) View.VISIBLE else View.INVISIBLE
        }
    }

    fun Any?.getViewHint(view: TextView?):String?{
        return view?.hint?.toString()?.trim()
    }

    fun Any?.extraResetPwdRule(editText: EditText?, btn: View?) {
        // Flips the button's activated state on each call; activated means the password is shown.
        // A null btn skips the flip and falls to the masked branch.
        btn?.isActivated = btn.isActivated.isNotTrue()
        if (btn?.isActivated()==true) {
            editText?.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            // Moves the cursor to the end of the text after the input type changes.
            editText?.text?.let { editText.setSelection(it.length) }
        } else {
            editText?.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            editText?.text?.let { editText.setSelection(it.length) }
        }
    }
    fun Any?.extraViewIsShow(view: View?):Boolean{
        // Only VISIBLE counts; INVISIBLE and GONE both give false.
        return if (view==null)false else view.visibility == View.VISIBLE
    }

    fun Any?.extraGetViewText(view: TextView?):String?{
        view?.let {
            val value = it.text?.toString()?.trim()
            // Gives the trimmed text, or "" when the view has no text; null is returned only for a
            // null view.
            return value.orEmpty().ifEmpty { "" }
        }
        return null
    }

    fun Any?.extraGetVisibleViewText(view: TextView?):String?{
        view?.let {
            // Returns null for a hidden view, so callers cannot tell a hidden field from a null
            // view.
            if (this.extraViewIsShow(view)){
                return this.extraGetViewText(view)
            }
        }
        return null
    }

    // Checks that up to `number` ancestors of the view are visible
    private fun getParentVisible(view: View?,number:Int):Boolean{
        // Recursion stops with true when the parent is not a View, such as the view root, or when
        // number reaches 0.
        val parent = view?.parent
        if (parent is View && number>0){
            return if (extraViewIsShow(parent)){
                getParentVisible(parent,number.minus(1))
            }else{
                false
            }
        }
        return true
    }


    fun Any?.extraGetVisibleViewTextBeta(view: TextView?):String?{
        view?.let {
            if (this.extraViewIsShow(view)){
                // Besides the view itself, up to 4 ancestors must be VISIBLE; a GONE ancestor five
                // levels up is not checked.
                if (getParentVisible(view,4)){
                    return this.extraGetViewText(view)
                }
            }
        }
        return null
    }

    fun Any?.extraExecuteDelay(
        delayMills: Long,
        result:()->Unit
    ){
        // A fresh Handler on the main looper runs result on the UI thread after delayMills,
        // whatever thread calls this; nothing returned here can cancel it.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({result()},delayMills)
    }

    fun Any?.extraString2Int(str:Any?,defaultNum:Int=-1):Int{
        return try {
            // A null str becomes the text "null" and fails to parse, so it gives defaultNum; "12"
            // gives 12, "1.5" or " 7" gives -1.
            Integer.parseInt(str.toString())
        }catch (e:Exception){
            defaultNum
        }
    }
    fun Int?.extra2Int():Int{
        return try {
            // A null receiver throws here and is turned into -1.
            this!!
        }catch (e:Exception){
            -1
        }
    }

    @JvmStatic
    @JvmOverloads
    fun Any?.extraString2Long(str: Any?, defaultNum: Long = -1):Long{
        return try {
            // Same fallback as extraString2Int but for Long; @JvmOverloads also gives Java a
            // one-argument form with -1.
            str.toString().toLong()
        }catch (e:Exception){
            defaultNum
        }
    }

    @JvmStatic
    @JvmOverloads
    fun Any?.extraRequestFocus(view:EditText? =null){
        // Falls back to the receiver when no view is given and the receiver is an EditText
        val value = if (view ==null && this is EditText){
            this
        }else{
            view
        }
        // Focuses, then opens the soft keyboard for the field through KeyboardUtils.
        value?.requestFocus()
        value?.let { KeyboardUtils.showSoftInput(it) }
        try {
            // Uses the trimmed length, so for "ab " the cursor lands at 2, before the trailing
            // space.
            val length = value?.text?.toString()?.trim()?.length
            if (length != null) {
                value?.setSelection(length)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun String?.extraString2Double(): Double {
        return try {
            // Both null and unparsable text give 0.0, so a real zero cannot be told apart from a
            // failure.
            this!!.toDouble()
        }catch (e:Exception){
            e.printStackTrace()
            return 0.0
        }
    }

    fun Any?.extraNumber2Boolean():Boolean{
        // Only the String "1" matches; the Int 1 and "true" give false.
        return this == "1"
    }

    fun Boolean?.extraBoolean2String():Int{
        // Returns an Int despite the name: true gives 1, false and null give 0.
        return if (this == true){
            1
        }else{
            0
        }
    }

    @Deprecated("已废弃")
    fun Any?.setViewEnabled(view: View?, b: Boolean) {
        if (view == null) return
        view.isEnabled = b
    }

    fun getViewChild(view:ViewGroup?):ArrayList<View>{
        // Copies only the direct children, in index order, into a new list; a null group gives an
        // empty list.
        val list = ArrayList<View>()
        if (view==null) return list
        for (index in 0 until view.childCount){
            list.add(view.getChildAt(index))
        }
        return list
    }

    fun Any?.setViewEnabled(b: Boolean,vararg viewList:View?) {
        viewList.forEach {
            if (it == null) return@forEach
            it.isEnabled = b
        }
    }
    fun Any?.setViewEnabledWithChild(b: Boolean,vararg viewList:View?) {
        viewList.forEach {
            // Recurses depth first, so each group's descendants are set before the group itself.
            if (it is ViewGroup){
                val childViewList = getViewChild(it)
                childViewList.forEach {inner->
                    this.setViewEnabledWithChild(b,inner)
                }
            }
            if (it == null) return@forEach
            it.isEnabled = b
        }
    }

    @JvmStatic
    fun String?.setFirstAllCharUppercase():String?{
        if (this == null) {
            return this
        }else{
            try {
                val stringChar: CharArray = this.toCharArray()
                var flag = true
                var outCount = 0
                val newStringChar = this.toCharArray()
                // Uppercases the first char and each char right after a space, so "hello world"
                // becomes "Hello World"; only ' ' counts as a break, not tabs, and an empty string
                // returns "".
                for (char in stringChar){
                    if (flag) {
                        newStringChar[outCount] = Character.toUpperCase(char)
                        flag = false
                    }
                    else {
                        // outCount is at least 1 here because the first pass always takes the flag
                        // branch.
                        if (stringChar[outCount-1]==' ') newStringChar[outCount] = Character.toUpperCase(char)
                        else newStringChar[outCount] = char
                    }
                    outCount++
                }
                return String(newStringChar)
            }catch (e:Exception){
                e.printStackTrace()
                return this
            }
        }
    }
    fun Any?.convertUnicodeToCh(s: String?): String? {
        if (s==null) return s
        // Matches a literal backslash, u and four hex digits; group 2 holds the digits, read as a
        // base-16 code point.
        val matchStr = "(\\\\u([0-9a-fA-F]{4}))"
        val p = Pattern.compile(matchStr)
        val m = p.matcher(s)
        var s1 = s
        while (m.find()) {
            val group = m.group(1)
            val group1 = m.group(2)
            val chCode = Integer.parseInt(group1, 16) // 转换出每一个代码点
            val ch = "" + chCode.toChar() // 转换到中文
            // replace swaps every copy of that escape at once, so a later find of the same escape
            // changes nothing more.
            s1 = s1!!.replace(group, ch)
        }
        return s1
    }

    fun Context.moveTo(clazz:Class<*>?, bundle:Bundle? = null,registerForActivityResult: ActivityResultLauncher<Intent>?){
        // The Intent is only started through the launcher; with a null launcher nothing is
        // launched.
        val intent = Intent(this, clazz)
        bundle?.let { intent.putExtras(it) }
        registerForActivityResult?.launch(intent)
    }

    @JvmStatic
    fun String?.setAllFirstCharUppercase(): String? {
        if(this==null)return this else try {
            val stringChar = this.toCharArray()
            var flag = true
            var outCount = 0
            val newStringChar = this.toCharArray()
            for (char in stringChar) {
                if (flag) {
                    newStringChar[outCount] = Character.toUpperCase(char)
                    flag = false
                } else {
                    // Same result as setFirstAllCharUppercase: the first char and each char after
                    // a space are uppercased.
                    if (stringChar[outCount - 1] == ' ') newStringChar[outCount] = Character.toUpperCase(char) else newStringChar[outCount] =
                        char
                }
                outCount++
            }
            return String(newStringChar)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    @JvmStatic
    fun String?.setOnlyFirstCharUppercase(): String? {
        if(this==null)return this else try {
            val stringChar = this.toCharArray()
            var flag = true
            var outCount = 0
            val newStringChar = this.toCharArray()
            for (char in stringChar) {
                if (flag) {
                    newStringChar[outCount] = Character.toUpperCase(char)
                    flag = false
                } else {
                    // Uppercases only the first char and lowercases each char after a space, so
                    // "hello World" becomes "Hello world"; other chars keep their case.
                    if (stringChar[outCount - 1] == ' ') newStringChar[outCount] = Character.toLowerCase(char) else newStringChar[outCount] = char
                }
                outCount++
            }
            return String(newStringChar)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    @JvmStatic
    fun String?.setAllFirstCharLowercaseChar(): String? {
        if(this==null)return this else try {
            val stringChar = this.toCharArray()
            var flag = true
            var outCount = 0
            val newStringChar = this.toCharArray()
            for (char in stringChar) {
                if (flag) {
                    newStringChar[outCount] = Character.toLowerCase(char)
                    flag = false
                } else {
                    // Lowercases the first char and each char after a space, so "Hello World"
                    // becomes "hello world".
                    if (stringChar[outCount - 1] == ' ') newStringChar[outCount] = Character.toLowerCase(char) else newStringChar[outCount] = char
                }
                outCount++
            }
            return String(newStringChar)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    fun Any?.extraDelay(mills:Long,result:()->Unit){
        // Works like extraExecuteDelay: result runs on the main thread after mills, and it cannot
        // be cancelled from here.
        Handler(Looper.getMainLooper()).postDelayed({
            result()
        },mills)
    }

}
