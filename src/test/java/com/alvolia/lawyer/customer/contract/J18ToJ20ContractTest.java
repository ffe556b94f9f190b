/*
 * Exercises the contract store against the test server: browsing tabs and searching titles, buying
 * a contract, downloading it, and listing bought contracts. The purchase test drives the real
 * payment path. It taps buy, waits until the server log shows a pay order, and expects the refusal
 * toast with nothing bought. It then posts the payment notice directly with the logged
 * out_trade_no and asks service_check whether the contract now counts as bought. openFromList and
 * tap(screen, text) navigate by visible text, and check reads the server's answer for one contract
 * id.
 */
package com.alvolia.lawyer.customer.contract;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.alvolia.lawyer.customer.AppTest;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.model.Member;
import com.alvolia.lawyer.customer.personactivity.DownloadContractActivty_;
import com.alvolia.lawyer.customer.personactivity.DownloadContractDetailActivty_;
import com.alvolia.lawyer.customer.personactivity.MyContAcitivyt_;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Random;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18 browse and search contracts, J19 buy (refused while unpaid, paid by the notice) and download one, J20 my contracts. */
public class J18ToJ20ContractTest extends AppTest {

    @Test
    public void browseTabsAndSearchTitles() {
        DownloadContractActivty_ screen = Robolectric.buildActivity(DownloadContractActivty_.class).setup().get();
        waitFor(() -> texts(screen).contains("保密协议"));
        assertTrue(texts(screen).containsAll(java.util.Arrays.asList("劳动人事", "房屋租赁", "劳动合同", "￥19.9")));

        ((TextView) screen.findViewById(R.id.edtSerch)).setText("保密");
        waitFor(() -> !texts(screen).contains("劳动合同"));
        assertTrue(texts(screen).contains("保密协议"));

        ((TextView) screen.findViewById(R.id.edtSerch)).setText("");
        tap(screen, "房屋租赁");
        waitFor(() -> texts(screen).contains("商铺租赁合同"));
        assertFalse(texts(screen).contains("保密协议"));

        screen.onRefresh();                                  // pull to refresh: the first tab again, its tabs once
        waitFor(() -> texts(screen).contains("保密协议"));
        // After a refresh the tab titles must appear once, not be added a second time to those
        // already shown.
        assertEquals(1, java.util.Collections.frequency(texts(screen), "房屋租赁"));
    }

    @Test
    public void buyIsRefusedUntilPaidThenDownloads() throws Exception {
        // A fresh random account so that contract 2 starts out not bought.
        Member me = login("139" + (10000000 + new Random().nextInt(89999999)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The server's own copy of the template is read first so the downloaded file can be
        // compared with it byte for byte.
        byte[] template = new URL(base + "/example-bucket/cont/2.zip").openStream().readAllBytes(); // the seeded template on OSS

        DownloadContractDetailActivty_ detail = openFromList("保密协议");
        waitFor(() -> texts(detail).contains("去购买19.9元"));
        int from = server.log().size();
        tap(detail.findViewById(R.id.llOk));
        // The pay order's out_trade_no is taken from the server log, because the refused payment
        // leaves no trace of it on screen.
        waitFor(() -> payNo("PERSON_CONT_ORDER") != null);
        String no = payNo("PERSON_CONT_ORDER");
        waitFor(() -> "支付失败".equals(toast()));
        assertTrue(texts(detail).contains("去购买19.9元"));          // Alipay answered "cancelled": nothing bought
        assertFalse(check(me, 2));

        // Posting the notice by hand is what marks the order paid; check must turn true only after
        // this step.
        call("POST", "/alipay/notify?out_trade_no=" + no, null, null);
        assertTrue(check(me, 2));

        DownloadContractDetailActivty_ again = openFromList("保密协议");
        waitFor(() -> texts(again).contains("下载合同"));
        tap(again.findViewById(R.id.llOk));
        waitFor(() -> toast().endsWith("zip查找"));
        // The toast is prefix, path, then two trailing characters, e.g.
        // "下载成功请到SD卡目录/sdcard/保密协议_2.zip查找"; cutting the prefix and the last two characters leaves
        // "/sdcard/保密协议_2.zip".
        File file = new File(toast().substring("下载成功请到SD卡目录".length(), toast().length() - 2));
        assertEquals("保密协议_2.zip", file.getName());
        assertArrayEquals(template, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void myContractsListsBoughtOnesAndOpensTheDownload() throws Exception {
        Member me = login("139" + (10000000 + new Random().nextInt(89999999)));
        // Buys contract 3 through the API alone: create the order, create its pay order, then send
        // the notice, without going through the screens.
        String order = call("POST", "/person/cont_order", "{\"cont_id\":3}", me.getSign());
        String pay = call("POST", "/alipay/create_order_pay", "{\"order_id\":" + JsonParser.parseString(order)
                .getAsJsonObject().get("id").getAsInt() + ",\"product_code\":\"PERSON_CONT_ORDER\",\"title\":\"合同下载\"}", me.getSign());
        // The pay answer carries out_trade_no percent-encoded as out_trade_no%22%3A%22 followed by
        // digits; the regex keeps only those digits.
        call("POST", "/alipay/notify?out_trade_no=" + pay.replaceAll(".*out_trade_no%22%3A%22(\\d+).*", "$1"), null, null);

        MyContAcitivyt_ mine = Robolectric.buildActivity(MyContAcitivyt_.class).setup().get();
        waitFor(() -> texts(mine).contains("房屋租赁合同"));
        // Only the bought contract is listed, not the other contracts in the catalogue.
        assertFalse(texts(mine).contains("劳动合同"));
        tap(mine, "房屋租赁合同");
        Intent next = shadowOf(mine).getNextStartedActivity();
        DownloadContractDetailActivty_ detail = Robolectric.buildActivity(DownloadContractDetailActivty_.class, next).setup().get();
        waitFor(() -> texts(detail).contains("下载合同"));
        Activity turned = recreate(detail);
        waitFor(() -> texts(turned).contains("下载合同") && texts(turned).contains("房屋租赁合同"));
    }

    @Test
    public void listStopsRefreshingWhenTheServerIsOutOfReach() throws Exception {
        serverDown();
        DownloadContractActivty_ screen = Robolectric.buildActivity(DownloadContractActivty_.class).setup().get();
        waitFor(() -> "网络错误".equals(toast()));
        // A failed load must still stop the pull-to-refresh spinner, or the list would stay stuck
        // refreshing.
        assertFalse(((SwipeRefreshLayout) screen.findViewById(R.id.lvMain)).isRefreshing());
    }

    /**
     * Opens a fresh list and taps the title, then builds the detail page from the Intent the list
     * started, after checking that the title is passed along as the extra "title".
     */
    private DownloadContractDetailActivty_ openFromList(String title) {
        DownloadContractActivty_ list = Robolectric.buildActivity(DownloadContractActivty_.class).setup().get();
        tap(list, title);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(title, next.getStringExtra("title"));
        return Robolectric.buildActivity(DownloadContractDetailActivty_.class, next).setup().get();
    }

    /**
     * Asks the server's service_check for this member and contract id and returns its boolean
     * "result".
     */
    private static boolean check(Member me, int contId) throws Exception {
        return JsonParser.parseString(call("GET", "/my/charge/service_check?cont_id=" + contId, null, me.getSign()))
                .getAsJsonObject().get("result").getAsBoolean();
    }

    /** Taps the on-screen item showing this text (its nearest clickable ancestor). */
    private static void tap(Activity screen, String text) {
        // Waits until the text is on screen, so the search below finds a view.
        waitFor(() -> texts(screen).contains(text));
        View view = find(screen.getWindow().getDecorView(), text);
        // The text usually sits in a plain TextView inside the clickable row, so the loop climbs
        // parents until it finds a view with a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }
}
