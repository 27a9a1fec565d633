package android;

import androidx.lifecycle.MutableLiveData;

/**
 * Values of the app that screens can observe, posted from any thread (AppSettings.dailyFlagState:
 * whether today's sign-in is done, which DailyPrefs posts).
 */
public final class ObservableValues {

    private ObservableValues() {
    }

    public static class Value extends MutableLiveData<Object> {

        public void post(Object value) {
            postValue(value);
        }
    }
}
