/*
 * Holds one picked picture for a post: its slot id, where the file lives, the decoded bitmap and a
 * thumbnail cached from it. Only the three strings go into a Parcel. A copy rebuilt from one has
 * no bitmap and a null thumbnail until setBitmap is called.
 */
package com.jalvotra.caimibbssdk.data;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/** A picture attached to a post: its slot id, its file and (not parcelled) its decoded bitmap. */
public class BBSAttachment implements Parcelable {
    private static final int THUMB_SIZE = 96;

    private String attachId;
    private String fileName;
    private String dirPath;
    private Bitmap bitmap;
    /**
     * Cache for getThumbnail; setBitmap clears it so it is rebuilt from the new picture.
     */
    private Bitmap thumbnail;

    public BBSAttachment() {
    }

    private BBSAttachment(Parcel in) {
        attachId = in.readString();
        fileName = in.readString();
        dirPath = in.readString();
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        thumbnail = null;
    }

    public String getPath() {
        // The absolute path of fileName inside dirPath.
        return new File(dirPath, fileName).getAbsolutePath();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** A small square cut of the picture for the thumbnail row; null without a picture. */
    public Bitmap getThumbnail() {
        // Built once and then cached; a zero-sized bitmap yields null rather than a thumbnail.
        // extractThumbnail scales and centre-crops to 96 by 96.
        if (thumbnail == null && bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            thumbnail = ThumbnailUtils.extractThumbnail(bitmap, THUMB_SIZE, THUMB_SIZE);
        }
        return thumbnail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor.
        dest.writeString(attachId);
        dest.writeString(fileName);
        dest.writeString(dirPath);
    }

    public static final Creator<BBSAttachment> CREATOR = new Creator<BBSAttachment>() {
        @Override
        public BBSAttachment createFromParcel(Parcel in) {
            return new BBSAttachment(in);
        }

        @Override
        public BBSAttachment[] newArray(int size) {
            return new BBSAttachment[size];
        }
    };
}
