package android;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdMultipleLoadedListener;

import java.util.List;

/** Logs how many ads one load filled. */
public class AdMultipleLoadedListener implements ATAdMultipleLoadedListener {
    @Override
    public void onAdMultipleLoaded(List<ATAdInfo> adInfos) {
        Logger2.log("ads loaded: " + (adInfos != null ? adInfos.size() : 0));
    }
}
