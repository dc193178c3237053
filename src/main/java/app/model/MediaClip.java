/*
 * Parcelable value made of a media path and a duration, so it can be written to and rebuilt from a
 * Parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaClip implements Parcelable {
    private String mPath;
    private long mDuration;

    public MediaClip(String path, long duration) {
        this.mPath = path;
        this.mDuration = duration;
    }

    public long getDuration() {
        return mDuration;
    }

    public String getPath() {
        return mPath;
    }

    // Parcelable
    public static final Creator<MediaClip> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Rebuilds through the Parcel constructor, which must read fields in the same order
            // that writeToParcel writes them.
            return new MediaClip(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new MediaClip[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no special objects, such as file descriptors, are flattened into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes path, then duration; changing this order without changing MediaClip(Parcel) to
        // match corrupts both values.
        dest.writeString(this.mPath);
        dest.writeLong(this.mDuration);
    }

    public MediaClip(Parcel parcel) {
        this.mPath = parcel.readString();
        this.mDuration = parcel.readLong();
    }
}
