package android;

import com.video.R;
import com.video.adapter.PlatformRightDetailsAdapter;
import com.video.base.SearchContentBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PlaybackSessionTest {

    @Test
    public void pickingAResultWithNoPlayerScreenDoesNotThrow() {
        PlaybackSession session = PlaybackSession.getInstance();
        PlatformRightDetailsAdapter adapter = new PlatformRightDetailsAdapter(R.layout.item_video_details2_layout);
        SearchContentBean.DataBean item = new SearchContentBean.DataBean();
        item.setTitle("Episode 1");
        adapter.submitList(Collections.singletonList(item));
        session.fetchDetail(adapter, 0);
    }
}
