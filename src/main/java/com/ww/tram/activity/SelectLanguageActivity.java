/*
 * Shows a list of language names and lets the user switch the app language. The current language
 * code is read from the Acache "language" entry and mapped to a row index. The adapter shows a
 * check icon on that row. Tapping a row maps its index back to a code and, if
 * LanguageUtil.isChange reports a change, stores the code, applies it and recreates the screen
 * from the callback passed to AuthManager.putTokenLang. The toolbar back icon and the back button
 * both leave through moveTo(SplashActivity.class, true).
 */
package com.ww.tram.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.wanway.utils.adapter.recyclerview.CommonAdapter;
import com.wanway.utils.adapter.recyclerview.base.ViewHolder;
import com.wanway.utils.common.Acache;
import com.wanway.utils.common.LogUtils;
import com.wanway.utils.common.StatusBarUtil;
import com.ww.tram.R;
import com.ww.tram.aop.aspectj.ActivityAspect;
import com.ww.tram.base.BaseActivity;
import com.ww.tram.utils.AuthManager;
import com.ww.tram.utils.LanguageUtil;
import com.ww.tram.utils.ToolBarManager;

import java.util.Arrays;
import java.util.List;

public class SelectLanguageActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Row order is a contract: index i must match the code that initCurrent maps to i and that the
     * click switch sends for i. For example, index 1 "English" pairs with "en".
     */
    private String[] listArr = new String[]{
            "简体中文","English",
            "Tiếng Việt","P\u0443\u0441\u0441\u043a\u0438\u0439",
            "M\u043e\u043d\u0433\u043e\u043b","Español",
            "\u0627\u0644\u0639\u0631\u0628\u064a\u0629","Português",
            "shqiptar","Türkiye",
            "Deutsch","\u0641\u0627\u0631\u0633\u06cc",
            "Italia","Polski",
            "Le français","\u0e44\u0e17\u0e22",
            "\u09ac\u09be\u0982\u09b2\u09be \u09ad\u09be\u09b7\u09be\u09b0",
            "\u1787\u1793\u1787\u17b6\u178f\u17b7\u1781\u17d2\u1798\u17c2\u179a",
            "Bahasa Indonesia"};
    /**
     * Index of the row that shows the check icon; set by initCurrent and changed by row taps.
     */
    private int selected = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_language;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColor(this, getColorRes(R.color.white));
        ToolBarManager manager = new ToolBarManager(this,mToolbar);
        manager.showBackIcon(true);
        manager.setTitle(getStringRes(R.string.language_choice));
        manager.setOnLeftClickListener(new ToolBarManager.OnClickListener() {
            @Override
            public void onClick() {
                // The toolbar back icon does the same as onBackPressed.
                moveTo(SplashActivity.class,true);
            }
        });
        initCurrent();
        initRecyclerView();
    }
    /**
     * 初始化当前选中的语言
     */
    private void initCurrent(){
        // Maps the stored code to a row index. For example, "de" gives 10, so row 10, "Deutsch",
        // gets the check. "zh" and any code not listed fall to row 0.
        String lang = Acache.get().getString("language");
        LogUtils.e("lang = "+lang);
        switch (lang){
            case "en":
                selected = 1;
                break;
            case "vi":
                selected = 2;
                break;
            case "ru":
                selected = 3;
                break;
            case "mn":
                selected = 4;
                break;
            case "es":
                selected = 5;
                break;
            case "ar":
                selected = 6;
                break;

            case "pt":
                selected = 7;
                break;
            case "sq":
                selected = 8;
                break;
            case "tr":
                selected = 9;
                break;
            case "de":
                selected = 10;
                break;
            case "fa":
                selected = 11;
                break;
            case "it":
                selected = 12;
                break;
            case "pl":
                selected = 13;
                break;
            case "fr":
                selected = 14;
                break;
            case "th":
                selected = 15;
                break;
            case "bd":
                selected = 16;
                break;
            case "kh":
                selected = 17;
                break;
            case "id":
                selected = 18;
                break;
            case "zh":
            default:
                selected = 0;
                break;
        }
    }
    private void initRecyclerView(){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list is a fixed-size view over listArr, so its size of 19 bounds every pos the
        // adapter hands out.
        List<String> list = Arrays.asList(listArr);
        CommonAdapter<String> adapter = new CommonAdapter<String>(this,R.layout.layout_switch_item,list) {
            @Override
            public void convert(ViewHolder holder, String s, int pos) {
                holder.setText(R.id.title_tv,s);
                //显示/隐藏选择项
                if(pos==selected){
                    holder.setVisible(R.id.right_icon,true);
                }else{
                    holder.setVisible(R.id.right_icon,false);
                }
                //显示/隐藏底部分割线
                if(pos==list.size()-1){
                    holder.setVisible(R.id.line,false);
                }else {
                    holder.setVisible(R.id.line,true);
                }
                //点击事件
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // selected is updated before the change check, so it moves even when
                        // isChange returns false and nothing else happens.
                        selected = pos;
                        // Turns the tapped row into its language code, mirroring initCurrent. For
                        // example, tapping row 2 sends "vi", and initCurrent maps "vi" back to 2
                        // after recreate.
                        switch (pos){
                            case 0:
                                if(LanguageUtil.isChange("zh")){
                                    onChangeAppLanguage("zh");
                                }
                                break;
                            case 1:
                                if(LanguageUtil.isChange("en")){
                                    onChangeAppLanguage("en");
                                }
                                break;
                            case 2:
                                if(LanguageUtil.isChange("vi")){
                                    onChangeAppLanguage("vi");
                                }
                                break;
                            case 3:
                                if(LanguageUtil.isChange("ru")){
                                    onChangeAppLanguage("ru");
                                }
                                break;
                            case 4:
                                if(LanguageUtil.isChange("mn")){
                                    onChangeAppLanguage("mn");
                                }
                                break;
                            case 5:
                                if(LanguageUtil.isChange("es")){
                                    onChangeAppLanguage("es");
                                }
                                break;
                            case 6:
                                if(LanguageUtil.isChange("ar")){
                                    onChangeAppLanguage("ar");
                                }
                                break;
                            case 7:
                                if(LanguageUtil.isChange("pt")){
                                    onChangeAppLanguage("pt");
                                }
                                break;
                            case 8:
                                if(LanguageUtil.isChange("sq")){
                                    onChangeAppLanguage("sq");
                                }
                                break;
                            case 9:
                                if(LanguageUtil.isChange("tr")){
                                    onChangeAppLanguage("tr");
                                }
                                break;
                            case 10:
                                if(LanguageUtil.isChange("de")){
                                    onChangeAppLanguage("de");
                                }
                                break;
                            case 11:
                                if(LanguageUtil.isChange("fa")){
                                    onChangeAppLanguage("fa");
                                }
                                break;
                            case 12:
                                if(LanguageUtil.isChange("it")){
                                    onChangeAppLanguage("it");
                                }
                                break;
                            case 13:
                                if(LanguageUtil.isChange("pl")){
                                    onChangeAppLanguage("pl");
                                }
                                break;
                            case 14:
                                if(LanguageUtil.isChange("fr")){
                                    onChangeAppLanguage("fr");
                                }
                                break;
                            case 15:
                                if(LanguageUtil.isChange("th")){
                                    onChangeAppLanguage("th");
                                }
                                break;
                            case 16:
                                if(LanguageUtil.isChange("bd")){
                                    onChangeAppLanguage("bd");
                                }
                                break;
                            case 17:
                                if(LanguageUtil.isChange("kh")){
                                    onChangeAppLanguage("kh");
                                }
                                break;
                            case 18:
                                if(LanguageUtil.isChange("id")){
                                    onChangeAppLanguage("id");
                                }
                                break;
                            default:
                        }
                    }
                });
            }

            @Override
            public void onViewHolderCreated(ViewHolder holder, View itemView) {
                super.onViewHolderCreated(holder, itemView);
            }
        };

        mRecyclerView.setAdapter(adapter);
    }
    /**
     * 修改语言
     */
    private synchronized void onChangeAppLanguage(String lang) {
        Acache.get().setCache("language",lang);
        LanguageUtil.changeAppLanguage(getApplicationContext(),lang);
        AuthManager.putTokenLang(this,() -> {
           recreate();
        });
    }

    @ActivityAspect.ActivityLifeMethod
    @Override
    public void onBackPressed() {
        moveTo(SplashActivity.class,true);
    }

}
