/*
 * A one-method callback through which an editing screen reports how it finished.
 */
package app.lib.util.listener;

/**
 * Receives the outcome of an editing session; PhotoEditor reports result code 1 when its done
 * button has put the edited picture in CreatePictureActivity.pictureBitmap.
 */
public interface ResultListener {
    void onResult(int resultCode);
}
