package com.video.main.mine.setting.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.RecordData;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.google.gson.Gson;
import com.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The points record rows (Activity_Integral_Record parses the reply and binds it with GoldRecordAdapter). */
@RunWith(RobolectricTestRunner.class)
public class PointsRecordTest {

    @Test
    public void gainsSpendingAndZeroRowsAreToldApart() {
        RecordData data = new Gson().fromJson("{\"items\":[{\"type\":\"Sign-in\",\"date\":\"2024-05-01 08:00:00\",\"days\":10},"
                + "{\"type\":\"Lottery\",\"date\":\"2024-05-02 09:00:00\",\"days\":-5},{\"type\":\"\",\"days\":0}]}", RecordData.class);
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        GoldRecordAdapter adapter = new GoldRecordAdapter(R.layout.item_vip_record_layout);
        RecyclerView list = new RecyclerView(context);
        list.setAdapter(adapter);
        FrameLayout parent = new FrameLayout(context);

        int[] colors = new int[3];
        for (int i = 0; i < 3; i++) {
            QuickViewHolder row = adapter.onCreateViewHolder(context, parent, 0);
            adapter.onBindViewHolder(row, i, data.getItems().get(i));
            TextView delta = row.getView(R.id.tv_add_days);
            colors[i] = delta.getCurrentTextColor();
            if (i < 2) {
                assertEquals(data.getItems().get(i).getType(), ((TextView) row.getView(R.id.tv_title)).getText().toString());
                assertTrue(delta.getText().toString().contains(i == 0 ? "10" : "-5"));
            }
        }
        assertEquals(ContextCompat.getColor(context, R.color.rec2_expense), colors[1]);
        assertEquals(ContextCompat.getColor(context, R.color.mine2_sub), colors[2]);
        assertNotEquals(colors[1], colors[0]);
    }
}
