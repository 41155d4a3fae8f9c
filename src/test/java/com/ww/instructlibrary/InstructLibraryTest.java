/*
 * Hosts the instruction library's views and screens the way a host app does and runs them against
 * a TrackerServer taken from TestServer. HttpHost supplies the host side of InstructInterface with
 * OkHttp calls made on the calling thread and with Gson parsing. setUp installs it in
 * InstructConstUtils along with the cookie and the list and send urls, then builds a fresh host
 * activity. The tests click rows and buttons and then read back the last request the server
 * recorded for the send path, checking instruction ids, imei and parameter values. list() fetches
 * instructions directly so that a test can hand a single bean to a form or a send view.
 */
package com.ww.instructlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ixbevel.dialoglibrary.bean.DialogCommonSelectBean;
import com.ww.instructbaselibrary.interfaces.ItemInstructSendInterface;
import com.ww.instructlibrary.InstructionOptActivity;
import com.ww.instructlibrary.QueryHistoryActivity;
import com.ww.instructlibrary.R;
import com.ww.instructlibrary.bean.InstructBaseBean;
import com.ww.instructlibrary.bean.InstructBean;
import com.ww.instructlibrary.bean.InstructRuleBean;
import com.ww.instructlibrary.bean.InstructionRecordBean;
import com.ww.instructlibrary.bean.InstructionSelectItem;
import com.ww.instructlibrary.interfaces.InstructInterface;
import com.ww.instructlibrary.interfaces.InstructParseInstructViewDataInterface;
import com.ww.instructlibrary.interfaces.OnResultInterface;
import com.ww.instructlibrary.utils.InstructConstUtils;
import com.ww.instructlibrary.v3.view.InstructHistoryView;
import com.ww.instructlibrary.v3.view.InstructSendView;
import com.ww.instructlibrary.view.ClearEditText;
import com.ww.instructlibrary.view.InstructView;
import com.ww.tram.TestServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import trackerserver.TrackerServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J41: the instruction views, hosted the way a host app hosts them, against the tracker server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InstructLibraryTest {
    private static final String IMEI = "860000000000001";
    private TrackerServer server;
    private AppCompatActivity host;

    /** The host app's side of InstructInterface (V1): plain HTTP to the server, Gson to parse. */
    static class HttpHost implements InstructInterface {
        /**
         * GETs when json is null and POSTs it as application/json otherwise, always with the
         * cookie header. The listener, if there is one, gets the success flag, body, message and
         * code, and the body is returned too. try-with-resources closes the response, and an
         * IOException is rethrown unchecked so that it fails the test.
         */
        static String call(String cookie, String url, String json, OnResultInterface l) {
            Request.Builder b = new Request.Builder().url(url).header("Cookie", cookie);
            if (json != null) b.post(RequestBody.create(MediaType.parse("application/json"), json));
            try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
                String body = r.body().string();
                if (l != null) l.result(r.isSuccessful(), body, r.message(), r.code());
                return body;
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * The map is not used; the url is fetched as given.
         */
        @Override public void netForPermission(String cookie, String url, HashMap<String, String> map, OnResultInterface l, LifecycleOwner owner) {
            call(cookie, url, null, l);
        }

        @Override public boolean permissionResult(String json) {
            // Every permission check passes.
            return true;
        }

        @Override public void netForInstructViewData(String cookie, String url, HashMap<String, String> map, OnResultInterface l, LifecycleOwner owner) {
            call(cookie, url, null, l);
        }

        @Override public void instructViewDataResult(String json, InstructParseInstructViewDataInterface cb, String msg) {
            // Takes the "data" member of the response as the instruction list and always reports
            // success, passing msg through.
            List<InstructBean> list = new Gson().fromJson(new JsonParser().parse(json).getAsJsonObject().get("data"),
                    new TypeToken<List<InstructBean>>() { }.getType());
            cb.result(true, list, msg);
        }

        @Override public void netForSendInstruct(String cookie, String url, Map<String, ?> params, OnResultInterface l, LifecycleOwner owner) {
            // The params are sent as the JSON body of a POST.
            call(cookie, url, new Gson().toJson(params), l);
        }

        @Override public InstructBaseBean<?> instructSendResult(String json) {
            return new Gson().fromJson(json, InstructBaseBean.class);
        }
    }

    @Before
    public void setUp() {
        // Installs the host, the cookie and both urls before each test builds a view, so the views
        // find them already set.
        server = TestServer.get();
        InstructConstUtils.Companion.setInstructInterface(new HttpHost());
        InstructConstUtils.Companion.setCookie(TestServer.COOKIE);
        // The list url ends in a slash because list() and the views append the imei to it.
        InstructConstUtils.Companion.setApiInstructList(server.url() + "rest/instruction/list/");
        InstructConstUtils.Companion.setApiSendInstructList(server.url() + "rest/instruction/send");
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static void layout(View v) {
        // An unspecified height lets every row take its full height, and layout then uses that
        // measured height.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    private static View row(RecyclerView rv, int i) {
        // Returns null for a position that has not been laid out, so callers run layout first.
        return rv.getLayoutManager().findViewByPosition(i);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private JsonObject lastSend() {
        // The body of the most recent send request, parsed as JSON.
        return server.last("/rest/instruction/send").json();
    }

    private InstructView shownQueryView() {
        InstructView view = new InstructView(host, null);
        host.setContentView(view);
        // The imei is set before showInstructView, so sends and the history intent carry it.
        view.setImei(IMEI);
        view.showInstructView();
        layout(view);
        return view;
    }

    @Test
    public void v1ViewSendsAQueryAndOpensTheFormThatSendsItsParameters() {
        InstructView view = shownQueryView();
        assertEquals("定位查询", text(row(view.getMQueryRv(), 0), R.id.title_tv));

        // a query is confirmed and sent at once
        row(view.getMQueryRv(), 0).performClick();
        // Confirming the query's dialog must send instruction 15 for this imei.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        assertEquals("15", lastSend().get("instructionId").getAsString());
        assertEquals(IMEI, lastSend().get("imei").getAsString());

        // a setting with parameters opens InstructionOptActivity, whose send posts the typed value
        View sos = row(view.getMSettingRv(), 1);
        assertEquals("SOS号码", text(sos, R.id.title_tv));
        sos.performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(InstructionOptActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the captured intent, so the form gets the same extras.
        InstructionOptActivity form = Robolectric.buildActivity(InstructionOptActivity.class, intent).setup().get();
        View content = form.findViewById(android.R.id.content);
        layout(content);
        RecyclerView rows = form.findViewById(R.id.recyclerView);
        ((ClearEditText) row(rows, 0).findViewById(R.id.input_editText)).setText("13912345678");
        form.findViewById(R.id.toolbar_right).performClick();
        JsonObject sent = lastSend();
        assertEquals("30", sent.get("instructionId").getAsString());
        assertEquals("13912345678", sent.getAsJsonObject("instructionParameterBeans").getAsJsonArray("beanList")
                .get(0).getAsJsonObject().get("value").getAsString());
        // After sending, the form finishes.
        assertTrue(form.isFinishing());

        // the history row opens the history screen of this device
        view.findViewById(R.id.query_history_rl).performClick();
        Intent history = shadowOf(host).getNextStartedActivity();
        // The history screen is started with the device's imei as an extra.
        assertEquals(IMEI, history.getStringExtra("imei"));
        QueryHistoryActivity page = Robolectric.buildActivity(QueryHistoryActivity.class, history).setup().get();
        assertEquals("指令记录", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void formOfInstruction24SendsNothingWithoutADay() {
        // Instruction 24 is handed to the form in the "data" extra. With no day chosen, the send
        // must make no request and leave the form open.
        InstructBean bean = list().stream().filter(b -> b.getInstructionId() == 24).findFirst().get();
        Intent intent = new Intent(host, InstructionOptActivity.class).putExtra("imei", IMEI).putExtra("data", bean);
        InstructionOptActivity form = Robolectric.buildActivity(InstructionOptActivity.class, intent).setup().get();
        int before = server.requests.size();
        form.findViewById(R.id.toolbar_right).performClick();
        assertEquals(before, server.requests.size());
        assertFalse(form.isFinishing());
    }

    @Test
    public void formSendsEachSelectRowsOwnChoiceAfterACheckboxRebind() {
        InstructBean bean = list().stream().filter(b -> b.getInstructionId() == 31).findFirst().get();
        List<InstructRuleBean> params = bean.getInstructionParameterBeans().getBeanList();
        // Adds a second select row that copies the first row's value, and a checkbox row with a
        // null value.
        params.add(new InstructRuleBean("模式2", params.get(0).getValue(), "select"));
        params.add(new InstructRuleBean("周一", null, "checkbox"));
        Intent intent = new Intent(host, InstructionOptActivity.class).putExtra("imei", IMEI).putExtra("data", bean);
        InstructionOptActivity form = Robolectric.buildActivity(InstructionOptActivity.class, intent).setup().get();
        View content = form.findViewById(android.R.id.content);
        layout(content);
        RecyclerView rows = form.findViewById(R.id.recyclerView);
        // Picks the second option in the first row's own list, then taps the checkbox row and lays
        // out again, so the rows are bound a second time.
        row(row(rows, 0).findViewById(R.id.select_rv), 1).performClick();
        row(rows, 2).performClick();
        layout(content);
        form.findViewById(R.id.toolbar_right).performClick();
        JsonArray sent = lastSend().getAsJsonObject("instructionParameterBeans").getAsJsonArray("beanList");
        // The first row must send its pick, "2", and the copied row its own value, "1", even after
        // the rebind.
        assertEquals("2", sent.get(0).getAsJsonObject().get("value").getAsString());
        assertEquals("1", sent.get(1).getAsJsonObject().get("value").getAsString());
    }

    private List<InstructBean> list() {
        // A plain GET without a listener; the "data" member is parsed into beans.
        String json = HttpHost.call(TestServer.COOKIE, server.url() + "rest/instruction/list/" + IMEI, null, null);
        return new Gson().fromJson(new JsonParser().parse(json).getAsJsonObject().get("data"), new TypeToken<List<InstructBean>>() { }.getType());
    }

    @Test
    public void v3SendViewBuildsTheParametersAndHistoryShowsTheSentOne() {
        InstructBean bean = list().stream().filter(b -> b.getInstructionId() == 24).findFirst().get();
        InstructSendView send = new InstructSendView(host, null);
        host.setContentView(send);
        send.setItemInstructSendInterface(new ItemInstructSendInterface() {
            @Override public boolean operateListDialog(String key, ArrayList<DialogCommonSelectBean<InstructionSelectItem>> list,
                    Function1<? super DialogCommonSelectBean<InstructionSelectItem>, Unit> onResult) {
                // Both dialog hooks return false, and the time picker is then found as the newest
                // dialog, so the view shows its own dialogs.
                return false;
            }

            @Override public boolean operateTimeDialog(long mills, Function1<? super Long, Unit> onResult) {
                return false;
            }

            // Posts the built params straight to the send url.
            @Override public void sendInstruct(HashMap<String, Object> params) {
                HttpHost.call(TestServer.COOKIE, server.url() + "rest/instruction/send", new Gson().toJson(params), null);
            }
        });
        send.setData(IMEI, bean).show();
        layout(send);
        RecyclerView rows = send.findViewById(R.id.recyclerView);
        assertEquals("周一", text(row(rows, 0), R.id.title_tv));
        // Ticks the 周一 checkbox, then opens the time row's picker and confirms it, so the row
        // shows the chosen time as HH:mm.
        row(rows, 0).findViewById(R.id.root_view).performClick();
        row(rows, 2).findViewById(R.id.root_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.ww.datepicklibrary.R.id.sure).performClick();
        layout(send);
        String time = text(row(rows, 2), R.id.choice_tv);
        assertTrue(time, time.matches("\\d\\d:\\d\\d"));

        send.sendInstruction();
        JsonObject sent = lastSend();
        // beanList must hold exactly two values: "1" for the ticked day and the picked time.
        assertEquals("[{\"value\":\"1\"},{\"value\":\"" + time + "\"}]",
                sent.getAsJsonObject("instructionParameterBeans").get("beanList").toString());

        // the select row of 工作模式 opens the list of its modes
        send.setData(IMEI, list().stream().filter(b -> b.getInstructionId() == 31).findFirst().get()).show();
        layout(send);
        row(send.findViewById(R.id.recyclerView), 0).findViewById(R.id.root_view).performClick();
        // The list dialog of the select row; its second mode must be 实时.
        RecyclerView modes = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        layout(modes);
        assertEquals("实时", text(row(modes, 1), R.id.name));

        // a query (the v1 view's 定位查询) has no parameters, and its record shows none
        row(shownQueryView().getMQueryRv(), 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();

        InstructHistoryView history = new InstructHistoryView(host, null);
        host.setContentView(history);
        history.setImei(IMEI);
        history.show();
        // refresh returns the query it would send. The test fetches the records for that imei
        // itself and hands them to addNewData.
        HashMap<String, Object> query = history.refresh();
        String json = HttpHost.call(TestServer.COOKIE, server.url() + "rest/instruction/record?imei=" + query.get("imei"), null, null);
        List<InstructionRecordBean> records = new Gson().fromJson(new JsonParser().parse(json).getAsJsonObject().get("data"),
                new TypeToken<List<InstructionRecordBean>>() { }.getType());
        history.addNewData(records);
        layout(history);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // The two sends made in this test must be the last two records, the timed report and then
        // the location query.
        View timed = row(list, records.size() - 2);
        assertEquals("定时上报", text(timed, R.id.name));
        assertEquals(IMEI, text(timed, R.id.imei));
        View last = row(list, records.size() - 1);
        assertEquals("定位查询", text(last, R.id.name));
        // A query record has no parameters, and its style view must not show the text "null".
        assertNotEquals("null", text(last, R.id.style));
    }
}
