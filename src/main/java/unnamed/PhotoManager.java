/*
 * Singleton that manages the captured photos of one (type, aid) group in two position-indexed
 * arrays, one for originals and one for thumbnails. init loads both arrays from PhotoInfoManager,
 * takePhoto starts the camera into a timestamped file, and onPhotoTaken compresses that file into
 * an original and a thumbnail and saves a row for each. removePhoto deletes the rows and files at
 * a position. Call setSingleMode before init, and takePhoto before onPhotoTaken, because
 * onPhotoTaken uses the file and names that takePhoto sets. In normal mode the arrays have
 * maxCount slots, with "" marking an empty one; in single mode they hold only filled paths packed
 * from 0, and saveAllPhotos writes those positions back.
 */
package unnamed;

import android.app.Activity;
import android.util.SparseArray;

import com.jalvotra.miaodai.vo.PhotoState;
import com.jalvotra.miaodai.vo.dbean.DBeanPhotoInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PhotoManager {

    /**
     * Created eagerly and shared by every caller; the state from the last init remains until the
     * next init.
     */
    private static PhotoManager sharedInstance = new PhotoManager();

    private PhotoInfoManager photoStore;
    //照片命名
    private String photoFileName;
    private String thumbnailFileName;
    private File photoFile;
    private File thumbnailFile;

    private String type; // 影像资料类型
    private String aid;
    private int maxCount; // 每类型最大张数
    /**
     * loadPhotos and fillPositions read this flag, so changing it after init leaves the arrays
     * laid out for the old mode.
     */
    protected boolean singleMode = false; // 单张影像模式，默认为否

    /**
     * Both arrays are kept in step: the same position holds an original and its thumbnail, or ""
     * in both.
     */
    private SparseArray<String> thumbnailPaths = new SparseArray<>();
    private SparseArray<String> photoPaths = new SparseArray<>();

    private PhotoManager() {
        photoStore = PhotoInfoManager.getInstance();
    }

    public void init(String type, String aid, int maxCount) {
        this.type = type;
        this.maxCount = maxCount;
        this.aid = aid;
        // maxCount -1 means no fixed slot count; loadPhotos then creates the array with capacity
        // 0.
        this.photoPaths = loadPhotos(type, aid, this.maxCount, false);
        this.thumbnailPaths = loadPhotos(type, aid, this.maxCount, true);
    }

    /**
     * @return 实例化对象
     */
    public static PhotoManager getInstance() {
        return sharedInstance;
    }

    public void generateFileNames() {
        Date now = new Date(System.currentTimeMillis());
        // The pattern yields a 14-digit timestamp, to which ".jpg" is appended for the original
        // and "thumbnails.jpg" for the thumbnail.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        photoFileName = dateFormat.format(now) + ".jpg";
        thumbnailFileName = dateFormat.format(now) + "thumbnails.jpg";
    }

    public void takePhoto(Activity activity, int requestCode) {
        generateFileNames();
        photoFile = FileUtil.getPhotoFile(photoFileName);
        CameraUtil.capture(activity, photoFile, requestCode);
    }

    public String getPhotoPath() {
        // Null before the first takePhoto, and also while the camera has not written the file.
        return photoFile != null && photoFile.isFile() && photoFile.exists() ? photoFile.getAbsolutePath() : null;
    }

    /**
     * 处理拍照流程，生成压缩原图和缩略图
     */
    public synchronized void onPhotoTaken(int position, Integer quality) {
        BitmapLoader.prepareFile(photoFile.getAbsolutePath());
        thumbnailFile = FileUtil.getPhotoFile(thumbnailFileName);

        // quality is multiplied by 1024 before it is passed, so 200 becomes 204800; the thumbnail
        // uses screenDensity * 1024. A null quality or a failed first compression skips the
        // second, and then neither the arrays nor the database change.
        if (quality != null &&
                BitmapLoader.compressToFile(BitmapCache.getInstance().get(photoFile.getAbsolutePath(), true), photoFile.getAbsolutePath(), quality.intValue() * 1024)
                && BitmapLoader.compressToFile(BitmapCache.getInstance().get(photoFile.getAbsolutePath(), true), thumbnailFile.getAbsolutePath(), BitmapCacheConfig.screenDensity * 1024)) {
            if (photoPaths != null) {
                photoPaths.put(position, photoFile.getAbsolutePath());
                savePhotoInfo(position, photoFile.getAbsolutePath(), photoFileName, false);
            }
            if (thumbnailPaths != null) {
                thumbnailPaths.put(position, thumbnailFile.getAbsolutePath());
                savePhotoInfo(position, thumbnailFile.getAbsolutePath(), thumbnailFileName, true);
            }
        }
    }

    /**
     * 存储照片信息
     *
     * @param position     存储的位置
     * @param path         图片路径
     * @param photoName    原图名称
     * @param isThumbnail  是否是缩略图
     */
    private void savePhotoInfo(int position, String path, String photoName, boolean isThumbnail) {
        // Every new row starts with UNSTART status and carries the type and aid from the last
        // init.
        DBeanPhotoInfo photoInfo = new DBeanPhotoInfo();
        photoInfo.setType(type);
        photoInfo.setPath(path);
        photoInfo.setStatus(PhotoState.UNSTART);
        photoInfo.setIsThumbnail(isThumbnail);
        photoInfo.setPosition(position);
        photoInfo.setAid(aid);
        photoInfo.setName(photoName);
        photoStore.save(photoInfo);
    }

    /**
     * Changes only memory, not the database, and only when both paths are non-empty and both
     * arrays exist.
     */
    public void updatePaths(int position, String photoPath, String thumbnailPath) {
        if (!StringUtils.isEmpty(photoPath) && !StringUtils.isEmpty(thumbnailPath)) {
            if (photoPaths != null && thumbnailPaths != null) {
                photoPaths.put(position, photoPath);
                thumbnailPaths.put(position, thumbnailPath);
            }
        }
    }

    public SparseArray<String> getPhotoPaths() {
        return photoPaths;
    }

    public SparseArray<String> getThumbnailPaths() {
        return thumbnailPaths;
    }

    /**
     * Requires a non-null original and a non-empty thumbnail at position. The rows are deleted
     * from the database first. In single mode the arrays are then reloaded and repacked, so later
     * entries move down by one. If an array has more entries than maxCount, the entry at key
     * size-1 fills the hole and that key is dropped. Otherwise the slot is blanked with "". The
     * files are deleted last.
     */
    public void removePhoto(int position) {
        if (photoPaths != null && position < photoPaths.size() && photoPaths.get(position) != null) {
            if (thumbnailPaths != null && position < thumbnailPaths.size() && !StringUtils.isEmpty(thumbnailPaths.get(position))) {
                String photoPath = photoPaths.get(position);
                String thumbnailPath = thumbnailPaths.get(position);
                photoStore.deleteByPath(photoPath);
                photoStore.deleteByPath(thumbnailPath);

                if (singleMode) {
                    photoPaths = loadPhotos(type, aid, maxCount, false);
                    thumbnailPaths = loadPhotos(type, aid, maxCount, true);
                } else if (photoPaths.size() > maxCount) {
                    photoPaths.put(position, photoPaths.get(photoPaths.size() - 1));
                    thumbnailPaths.put(position, thumbnailPaths.get(thumbnailPaths.size() - 1));
                    photoPaths.remove(photoPaths.size() - 1);
                    thumbnailPaths.remove(thumbnailPaths.size() - 1);
                } else {
                    photoPaths.put(position, "");
                    thumbnailPaths.put(position, "");
                }

                FileUtil.deleteFileNamed(photoPath);
                FileUtil.deleteFileNamed(thumbnailPath);
            }
        }
    }

    /**
     * 获取对应类型的图片
     *
     * @param type       类型
     * @param thumbnails 是否是缩略图
     * @return 本地数据库中获取的图片
     */
    private SparseArray<String> loadPhotos(String type, String aid, int maxCount, boolean thumbnails) {
        List<DBeanPhotoInfo> photos = photoStore.findPhotos(type, aid, thumbnails, singleMode);
        // In single mode the result is trimmed to the rows found; otherwise it is padded to
        // maxCount slots.
        SparseArray<String> photoInfoSparseArray = new SparseArray<>(maxCount == -1 ? 0 : maxCount);
        for (DBeanPhotoInfo info : photos) {
            photoInfoSparseArray.put(info.getPosition(), info.getPath());
        }
        if (singleMode) {
            return fillPositions(photoInfoSparseArray, photoInfoSparseArray.size());
        } else {
            return fillPositions(photoInfoSparseArray, maxCount);
        }
    }

    /**
     * Normal mode example: src {1:"a", 3:"b"}, size 5 gives 0:"", 1:"a", 2:"", 3:"b" from the loop
     * and 4:"" from the padding. Single mode drops empty paths and packs the rest from 0, so
     * {2:"a", 7:"b"} gives {0:"a", 1:"b"}. Only the first min(size, src.size()) entries of src are
     * read.
     */
    private SparseArray<String> fillPositions(SparseArray<String> src, int size) {
        SparseArray<String> newSparse = new SparseArray<>(size);
        int position = 0;
        int finalPosition = 0;
        for (int i = 0; i < Math.min(size, src.size()); i++) {
            if (!singleMode) {
                if (src.keyAt(i) >= position) {
                    for (int m = position; m <= src.keyAt(i); m++) {
                        if (m != src.keyAt(i)) {
                            newSparse.put(m, "");
                        } else {
                            newSparse.put(m, src.valueAt(i));
                        }
                        position++;
                    }
                }
            } else if (!StringUtils.isEmpty(src.valueAt(i))) {
                newSparse.put(finalPosition, src.valueAt(i));
                finalPosition++;
            }
        }
        int finalSize = newSparse.size();
        for (int i = finalSize; i < size; i++) {
            newSparse.put(i, "");
        }
        return newSparse;
    }

    /**
     * 批量更新数据库中的图片位置
     */
    public void saveAllPhotos() {
        // Runs only in single mode; it stores each path's array index as its database position, so
        // the packed order survives a reload.
        if (singleMode && photoPaths != null && thumbnailPaths != null) {
            int photoSize = photoPaths.size();
            for (int i = 0; i < photoSize; i++) {
                photoStore.updatePosition(photoPaths.get(i), i);
            }
            int thumbnailSize = thumbnailPaths.size();
            for (int i = 0; i < thumbnailSize; i++) {
                photoStore.updatePosition(thumbnailPaths.get(i), i);
            }
        }
    }

    public void setSingleMode(boolean singleMode) {
        this.singleMode = singleMode;
    }

    /**
     * 某种类型
     *
     * @param type 类型
     * @return 是否有失败的图片
     */

    public Boolean hasFailedPhotos(String type, String aid) {
        // Returns a three-way result: null when type is empty or there are no rows, true as soon
        // as any row has FAILE status, false otherwise. Callers must check for null before
        // unboxing.
        if (!StringUtils.isEmpty(type)) {
            List<DBeanPhotoInfo> photoInfos = photoStore.findPhotos(type, aid, false);
            if (photoInfos.size() != 0) {
                for (DBeanPhotoInfo info : photoInfos) {
                    if (info.getStatus() == PhotoState.FAILE) {
                        return true;
                    }
                }
                return false;
            }
        }
        return null;
    }

    public boolean isSingleMode() {
        return singleMode;
    }
}
