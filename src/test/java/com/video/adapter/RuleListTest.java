package com.video.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.RuleUpdater;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.video.R;
import com.video.bean.RuleBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** The rules of a source as Activity_Regular_Add lists them (AliRulePortAdapter). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RuleListTest {

    @Test
    public void rulesAreListedWithTheirTypeAndTheEnabledOneMarked() throws Exception {
        InputStream in = RuleListTest.class.getResourceAsStream("/rules/rule_source.json");
        RuleBean bean = RuleUpdater.getGson().fromJson(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next(), RuleBean.class);
        List<RuleBean.DataBeanX.DataBean> rules = bean.getData().get(0).getData();

        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        AliRulePortAdapter adapter = new AliRulePortAdapter(R.layout.item_ali_rule_port_layout);
        List<Integer> edited = new ArrayList<>();
        adapter.setItemChildClickListener((a, view, position) -> edited.add(position));
        list.setAdapter(adapter);
        adapter.submitList(new ArrayList<>(rules));
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 600);
        assertEquals(2, list.getChildCount());

        View enabled = list.getChildAt(0);
        View disabled = list.getChildAt(1);
        assertEquals("Api source", ((TextView) enabled.findViewById(R.id.tv_title)).getText().toString());
        assertFalse("an unnamed rule shows a fallback title", ((TextView) disabled.findViewById(R.id.tv_title)).getText().toString().isEmpty());
        assertEquals(View.VISIBLE, enabled.findViewById(R.id.tv_dev2_on).getVisibility());
        assertEquals(View.GONE, disabled.findViewById(R.id.tv_dev2_on).getVisibility());
        assertNotEquals(((TextView) enabled.findViewById(R.id.tv_title)).getCurrentTextColor(),
                ((TextView) disabled.findViewById(R.id.tv_title)).getCurrentTextColor());
        assertEquals(R.drawable.dev2_ic_code, shadowOf(((ImageView) enabled.findViewById(R.id.image_view)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.dev2_ic_live, shadowOf(((ImageView) disabled.findViewById(R.id.image_view)).getDrawable()).getCreatedFromResId());

        // the edit button of a row reaches the screen's listener with that row
        disabled.findViewById(R.id.iv_edit).performClick();
        assertEquals(List.of(1), edited);

        Bitmap bitmap = Bitmap.createBitmap(720, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        list.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/rule_list.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
