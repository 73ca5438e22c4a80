/*
 * Parcelable.Creator that passes unparceling to BBSEditPictureActivity.ImgState.CREATOR and, for
 * newArray, builds typed ImgState arrays whose slots start as null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvotra.caimibbssdk.BBSEditPictureActivity;

public final class ImgStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return createImgState(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public BBSEditPictureActivity.ImgState createImgState(Parcel source) {
        return BBSEditPictureActivity.ImgState.CREATOR.createFromParcel(source);
    }

    public BBSEditPictureActivity.ImgState[] createArray(int size) {
        return new BBSEditPictureActivity.ImgState[size];
    }
}
