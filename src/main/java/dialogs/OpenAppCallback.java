package dialogs;

/** Told whether an app-open ad loaded. */
public interface OpenAppCallback {
    /**
     * False means there is no app-open ad to show.
     */
    void onResult(boolean loaded);
}
