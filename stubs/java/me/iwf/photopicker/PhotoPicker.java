// Stand-in for PhotoPicker (me.iwf.photopicker), which the registry does not serve.
// Picking goes through the system's image picker (ACTION_GET_CONTENT image/*) via
// PhotoPickerActivity, which returns local file paths in the "SELECTED_PHOTOS" extra.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

public class PhotoPicker {

    /** Result extra: an ArrayList<String> of local file paths. */
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_SHOW_GIF = "SHOW_GIF";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private int photoCount = 9;
        private boolean showGif;

        /** The most photos that are returned. */
        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
            return this;
        }

        /** Whether GIF images may be picked. */
        public PhotoPickerBuilder setShowGif(boolean showGif) {
            this.showGif = showGif;
            return this;
        }

        /** The system picker has its own camera entry, so this has no effect. */
        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            return this;
        }

        /** The system picker lays out its own grid, so this has no effect. */
        public PhotoPickerBuilder setGridColumnCount(int columnCount) {
            return this;
        }

        /** The system picker has its own preview, so this has no effect. */
        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            return this;
        }

        /**
         * Opens the picker; the result reaches activity.onActivityResult with requestCode and, on
         * RESULT_OK, the KEY_SELECTED_PHOTOS extra.
         */
        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, PhotoPickerActivity.class);
            intent.putExtra(EXTRA_MAX_COUNT, photoCount);
            intent.putExtra(EXTRA_SHOW_GIF, showGif);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
