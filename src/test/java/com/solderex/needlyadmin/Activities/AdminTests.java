package com.solderex.needlyadmin.Activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.TestSupport;
import com.solderex.needlyadmin.bean.Honorific;
import com.solderex.needlyadmin.bean.Office;
import com.solderex.needlyadmin.bean.StatesResponse;
import com.solderex.needlyadmin.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.StubServer;
import stubserver.Util;

/** What the admin master tests share: the masters HomeActivity would have stored, rows, refresh. */
final class AdminTests {
    private AdminTests() {}

    /** Honorifics, offices and states in SQLite as HomeActivity's master sync leaves them. */
    static void storeMasters(Context ctx, StubServer server) {
        Gson g = new Gson();
        DatabaseHelper db = new DatabaseHelper(ctx);
        db.insertHonorifics(new ArrayList<>(Arrays.asList(g.fromJson(Util.arr(server.store().list("honorifics")), Honorific[].class))));
        db.insertOffices(new ArrayList<>(Arrays.asList(g.fromJson(Util.arr(server.store().list("offices")), Office[].class))));
        storeStates(ctx, server);
    }

    static void storeStates(Context ctx, StubServer server) {
        new DatabaseHelper(ctx).insertStates(new ArrayList<>(Arrays.asList(
                new Gson().fromJson(Util.arr(server.store().list("states")), StatesResponse.StateItem[].class))));
    }

    /** Taps the list screen's refresh item and waits for the toast that ends it. */
    static void refresh(Activity a, String doneToast) {
        shadowOf(a).clickMenuItem(R.id.action_refresh);
        toast(doneToast);
    }

    /** Waits until the latest toast reads so. */
    static void toast(String text) {
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The row view at that adapter position after a layout pass. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
