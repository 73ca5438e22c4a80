/*
 * Lets the user review, zoom, delete and add the pictures of a post while keeping two lists in
 * step: attachments, loaded from PictureCache, and imgStates, one path/status entry per picture
 * shown. onCreate loads the attachments and builds one state for each. Unless the intent marks a
 * new add, it also marks those states saved and snapshots them. showGallery and refreshThumbnails
 * redraw everything from imgStates. Adding writes a new PictureCache slot and appends a NOT_SAVED
 * state. Removing an attachment renumbers the slots after it.
 */
package com.jalvotra.caimibbssdk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jalvotra.caimibbssdk.base.BBSBaseActivity;
import com.jalvotra.caimibbssdk.data.BBSAttachment;
import com.jalvotra.caimibbssdk.widget.ZoomGallery;

import java.io.File;
import java.util.ArrayList;

import unnamed.BitmapLoader;
import unnamed.BbsDrawableIds;
import unnamed.BbsNavigator;
import unnamed.DialogHelper;
import unnamed.EditPictureCameraClickListener;
import unnamed.EditPictureDeleteClickListener;
import unnamed.EditPictureImageSource;
import unnamed.LayoutIds;
import unnamed.GalleryPositionListener;
import unnamed.PictureCache;
import unnamed.StringIds;
import unnamed.ViewIds;

/**
 * Screen for editing the pictures attached to a post. It has a zoomable gallery, up to five
 * thumbnail slots, delete, and adding from the camera or a picker. imgStates keeps one entry per
 * picture; a deleted saved picture stays in attachments until confirm, so the two are matched by
 * path. originalStates is compared against imgStates on back.
 */
public class BBSEditPictureActivity extends BBSBaseActivity implements
	GalleryPositionListener {

    private ZoomGallery gallery;
    private View thumbnailsView;
    private View zoomLayout;
    private View zoomInButton;
    private View zoomOutButton;
    private LinearLayout pictureView;
    /**
     * Photo file name for the current add; onCameraPictureTaken reads it, so it must be set
     * (setFileName) before the camera result arrives.
     */
    private String fileName;
    private PictureCache pictureManager;
    /**
     * Slot count in PictureCache at the time of the last add or remove; the next picture is stored
     * under this number as its key.
     */
    private int fileCount;
    private ArrayList<BBSAttachment> attachments = new ArrayList<BBSAttachment>();
    /**
     * Gallery index of the last deleted picture; also writable through setPosition.
     */
    private int position;
    /**
     * Separate copies of the states as opened; stays empty when the screen opens as a new add.
     */
    private ArrayList<ImgState> originalStates = new ArrayList<BBSEditPictureActivity.ImgState>();
    private ArrayList<ImgState> imgStates = new ArrayList<BBSEditPictureActivity.ImgState>();
    /**
     * Row i holds {slot layout id, radio button id} for the thumbnail of imgStates entry i; five
     * rows, so five slots.
     */
    private int[][] takeButtonIds = new int[][] {
	{ ViewIds.layoutTake1, ViewIds.btnTake1 },
	{ ViewIds.layoutTake2, ViewIds.btnTake2 },
	{ ViewIds.layoutTake3, ViewIds.btnTake3 },
	{ ViewIds.layoutTake4, ViewIds.btnTake4 },
	{ ViewIds.layoutTake5, ViewIds.btnTake5 } };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(LayoutIds.bbs_edit_picture);
	initTitleBar();
	zoomLayout = findViewById(ViewIds.zoomLayout);
	zoomInButton = findViewById(ViewIds.zoomin);
	zoomInButton.setOnClickListener(this);
	zoomOutButton = findViewById(ViewIds.zoomout);
	zoomOutButton.setOnClickListener(this);
	thumbnailsView = findViewById(ViewIds.imgThumbnails);
	findViewById(ViewIds.btnDelete).setOnClickListener(this);
	gallery = (ZoomGallery) findViewById(ViewIds.gallery);
	gallery.setSelectedChangeListener(this);
	gallery.setOnClickListener(this);
	pictureView = (LinearLayout) findViewById(ViewIds.viewPic);
	pictureManager = PictureCache.getInstance(this);
	// Fills attachments from PictureCache; syncStates then appends one state per attachment in the
	// same order, with status 0 (NOT_SAVED).
	pictureManager.loadAttachments(attachments);
	ImgState.syncStates(imgStates, attachments);

	// With extra-new-add true, the states stay NOT_SAVED and originalStates stays empty, so any
	// picture present makes back ask for confirmation.
	if (!getIntent().getBooleanExtra("extra-new-add", false)
		&& imgStates != null && !imgStates.isEmpty()) {
	    for (ImgState state : imgStates) {
		state.status = ImgState.STATUS_SAVED;
		// A copy, so the snapshot does not share objects with imgStates.
		ImgState originalState = new ImgState(state);
		originalStates.add(originalState);
	    }
	}

	showGallery(0);
    }

    /**
     * Clamps a negative index to 0; a delete at index 0 passes -1. It then shows either the empty
     * placeholder or the gallery at that index, and redraws the thumbnails in both cases.
     */
    private void showGallery(int position) {
	if (position < 0) {
	    position = 0;
	}

	if (imgStates.size() <= 0) {
	    pictureView.setVisibility(View.VISIBLE);
	    BitmapDrawable drawable = new BitmapDrawable(getResources(),
		    BbsNavigator.loadBitmap(BbsDrawableIds.bbs_empty_pic));
	    pictureView.setBackgroundDrawable(drawable);
	    gallery.setVisibility(View.GONE);
	    zoomInButton.setVisibility(View.GONE);
	    zoomOutButton.setVisibility(View.GONE);
	} else {
	    pictureView.setBackgroundDrawable(null);
	    pictureView.setVisibility(View.GONE);
	    gallery.setVisibility(View.VISIBLE);
	    zoomInButton.setVisibility(View.VISIBLE);
	    zoomOutButton.setVisibility(View.VISIBLE);
	    // A new adapter is set on every call, so the gallery is rebuilt after each add or delete.
	    EditPictureImageSource adapter = new EditPictureImageSource(this);
	    gallery.setAdapter(adapter);
	    gallery.setSelectIndex(position);
	}

	refreshThumbnails();
    }

    /**
     * Clears and re-wires all five slots first. Each state then takes the thumbnail of the
     * attachment with the same path, or the empty-picture bitmap when that thumbnail is null or
     * has zero height. A state with no matching attachment leaves its slot blank.
     */
    private void refreshThumbnails() {
	for (int i = 0; i < takeButtonIds.length; i++) {
	    thumbnailsView.findViewById(takeButtonIds[i][0]).setBackgroundDrawable(
		    null);
	    ((RadioButton) thumbnailsView.findViewById(takeButtonIds[i][1]))
		    .setOnClickListener(this);
	}
	// i walks imgStates and j walks the slot rows; they advance together, so state i is always
	// drawn in slot i.
	int i = 0, j = 0, length = imgStates.size();
	while (i < length) {
	    View view = thumbnailsView.findViewById(takeButtonIds[j][0]);
	    String id = imgStates.get(i).path;
	    for (BBSAttachment attachment : attachments) {
		if (id.equals(attachment.getPath())) {
		    Bitmap bitmap = attachment.getThumbnail();
		    if (bitmap == null || bitmap.getHeight() <= 0) {
			bitmap = BbsNavigator
				.loadBitmap(BbsDrawableIds.bbs_empty_pic);
		    }
		    view.setBackgroundDrawable(new BitmapDrawable(bitmap));
		    break;
		}
	    }
	    ((RadioButton) thumbnailsView.findViewById(takeButtonIds[j][1]))
		    .setChecked(gallery.getSelectIndex() == i);
	    i++;
	    j++;
	}
    }

    /**
     * Keeps the checked thumbnail in step with swipes in the gallery.
     */
    @Override
    public void onGalleryIndexChanged(ZoomGallery parent, int position) {
	refreshThumbnails();
    }

    @Override
    public void onClick(View v) {
	int id = v.getId();
	// ivMenu1 is the OK button set up in initTitleBar.
	if (id == ViewIds.ivMenu1) {
	    removeUnlistedAndFinish();
	} else if (id == ViewIds.gallery) {
	    toggleGalleryVisibility();
	} else if (id == ViewIds.btnDelete) {
	    if (imgStates != null && !imgStates.isEmpty()) {
		// The gallery's current selection is what gets deleted.
		position = gallery.getSelectIndex();
		ImgState removed = imgStates.remove(position);
		// Only a picture added in this session loses its attachment and stored file at once. A
		// saved one stays in attachments until OK, where removeUnlistedAndFinish drops it.
		if (removed.status == ImgState.STATUS_NOT_SAVED) {
		    for (int i = 0; i < attachments.size(); i++) {
			if (removed.path.equals(attachments.get(i).getPath())) {
			    removeAttachment(i);
			    break;
			}
		    }
		}
		// Selects the previous picture; e.g. deleting index 2 shows index 1, and deleting index 0
		// passes -1, which becomes 0.
		showGallery(position - 1);
	    }
	} else if (id == ViewIds.zoomin) {
	    if (gallery != null) {
		gallery.zoomIn();
	    }
	} else if (id == ViewIds.zoomout) {
	    if (gallery != null) {
		gallery.zoomOut();
	    }
	} else if (id == ViewIds.btnTake1 || id == ViewIds.btnTake2
		|| id == ViewIds.btnTake3 || id == ViewIds.btnTake4
		|| id == ViewIds.btnTake5) {
	    // Maps the tapped radio id to its row; it stays 0 if no row matches.
	    int clickedIndex = 0;
	    for (int i = 0; i < takeButtonIds.length; i++) {
		if (v.getId() == takeButtonIds[i][1]) {
		    clickedIndex = i;
		    break;
		}
	    }

	    // A filled slot selects its picture, but only when it is not already selected and
	    // checkSdCard passes. An empty slot opens the chooser; e.g. with 2 pictures, tapping the
	    // third slot (index 2) opens it.
	    if (clickedIndex < imgStates.size()) {
		if (clickedIndex != gallery.getSelectIndex()) {
		    if (BbsNavigator.checkSdCard(getApplicationContext())) {
			Bitmap bitmap = attachments.get(clickedIndex).getBitmap();
			if (bitmap != null && bitmap.getHeight() <= 0) {
			}
			gallery.setSelectIndex(clickedIndex);
		    }
		}
	    } else {
		openPictureChooser();
	    }
	    // Re-applies the checked state of the filled slots from the gallery selection, overriding
	    // the tap's own check when the selection did not change.
	    refreshThumbnails();
	} else {
	    super.onClick(v);
	}
    }

    /**
     * Each view flips on its own; INVISIBLE counts as shown and becomes GONE.
     */
    private void toggleGalleryVisibility() {
	if (zoomLayout.getVisibility() == View.GONE) {
	    zoomLayout.setVisibility(View.VISIBLE);
	} else {
	    zoomLayout.setVisibility(View.GONE);
	}

	if (thumbnailsView.getVisibility() == View.GONE) {
	    thumbnailsView.setVisibility(View.VISIBLE);
	} else {
	    thumbnailsView.setVisibility(View.GONE);
	}
    }

    private void openPictureChooser() {
	BbsNavigator.showPicTypeDialog(this, new EditPictureCameraClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);

	// Only successful results are handled: 103 is the camera, 104 the picker.
	if (resultCode == RESULT_OK) {
	    if (requestCode == BbsNavigator.REQUEST_CODE_103) {
		onCameraPictureTaken();
	    } else if (requestCode == BbsNavigator.REQUEST_CODE_104) {
		onPictureChosen(data);
	    }
	}
    }

    /**
     * Uses the fileName and fileCount set earlier. If the photo exists, it is stored under slot
     * key fileCount and the count is raised. For example, with fileCount 2 the picture is saved as
     * "2", the count becomes 3, and showGallery(2) selects it.
     */
    private void onCameraPictureTaken() {
	File output = BbsNavigator.getPhotoFile(this, fileName);
	if (output != null && output.exists() && output.isFile()) {
	    BitmapLoader.prepareFile(output.getAbsolutePath());
	    pictureManager.savePicture(String.valueOf(fileCount), this.fileName,
		    String.valueOf(fileCount));
	    pictureManager.setCount(fileCount + 1);
	    pictureManager.loadAttachments(attachments);
	    ImgState state = new ImgState();
	    state.path = output.getAbsolutePath();
	    imgStates.add(state);
	    showGallery(this.fileCount);
	} else {
	    BbsNavigator.showToast(getApplicationContext(),
		    getString(StringIds.callCameraFaild));
	}
    }

    /**
     * The picked URI is copied into a new timestamp-named file. Unlike the camera path, fileCount
     * is read fresh from PictureCache. A null intent or a failed copy changes nothing.
     */
    private void onPictureChosen(Intent data) {
	if (data != null) {
	    fileName = BbsNavigator.getTimestampFileName();
	    boolean success = BbsNavigator.saveUriToFile(this, data.getData(),
		    fileName);
	    if (success) {
		fileCount = pictureManager.getCount();
		pictureManager.savePicture(String.valueOf(fileCount),
			fileName, String.valueOf(fileCount));
		pictureManager.setCount(fileCount + 1);
		pictureManager.loadAttachments(attachments);
		ImgState state = new ImgState();
		state.path = BbsNavigator.getPhotoFile(this, fileName).getAbsolutePath();
		imgStates.add(state);
		showGallery(fileCount);
	    }
	}
    }

    /**
     * Treats index as both the attachment index and the PictureCache slot key, so the two must
     * line up. For example, with count 4, removing index 1 moves slot 2 to 1 and slot 3 to 2, then
     * drops slot 3 and sets the count to 3. An out-of-range index does nothing.
     */
    private void removeAttachment(int index) {
	if (attachments.size() > 0 && index >= 0 && index < attachments.size()) {
	    attachments.remove(index);
	    File file = BbsNavigator.getPhotoFile(this,
		    pictureManager.getPicName(String.valueOf(index)));
	    if (file != null && file.exists() && file.isFile()) {
		file.delete();
	    }
	    fileCount = pictureManager.getCount();
	    // Move every stored picture after the removed one down by one slot
	    for (int j = index; j < fileCount - 1; j++) {
		pictureManager.savePicture(String.valueOf(j),
			pictureManager.getPicName(String.valueOf(j + 1)),
			pictureManager.getPicId(String.valueOf(j + 1)));
	    }
	    // Pre-decrement: the last slot key is count-1, which is also the new count.
	    pictureManager.removePicture(String.valueOf(--fileCount));
	    pictureManager.setCount(fileCount);
	}
    }

    @Override
    public void finish() {
	// Every exit, back included, reports RESULT_OK with the launching intent.
	setResult(RESULT_OK, getIntent());
	super.finish();
    }

    @Override
    public void onBackPressed() {
	// Compares element by element through ImgState.equals, so any add, delete or change in order
	// counts as a change.
	if (originalStates.equals(imgStates)) {
	    super.onBackPressed();
	} else {
	    DialogHelper.showConfirm(this, StringIds.txtAlertTitleInfo,
		    StringIds.bbsdimissPic, StringIds.bbstxtOK,
		    StringIds.txtCancel, new EditPictureDeleteClickListener(this));
	}
    }

    /**
     * Removes each attachment that no state lists, i.e. saved pictures deleted here. It walks
     * backwards so that removeAttachment's renumbering does not skip entries.
     */
    private void removeUnlistedAndFinish() {
	for (int i = attachments.size() - 1; i >= 0; i--) {
	    boolean isContain = false;

	    for (ImgState state : imgStates) {
		if (state.path.equals(attachments.get(i).getPath())) {
		    isContain = true;
		    break;
		}
	    }

	    if (!isContain) {
		removeAttachment(i);
	    }
	}
	finish();
    }

    private void removeUnconfirmed() {
	for (int i = attachments.size() - 1; i >= 0; i--) {
	    // An attachment with no state counts as saved and is kept; only states still NOT_SAVED,
	    // the pictures added here, are removed.
	    boolean isSaved = true;

	    for (ImgState state : imgStates) {
		if (state.path.equals(attachments.get(i).getPath())) {
		    isSaved = state.status == ImgState.STATUS_SAVED;
		    break;
		}
	    }

	    if (!isSaved) {
		removeAttachment(i);
	    }
	}
	finish();
    }

    /**
     * These static accessors return the live fields, not copies, so changes made through them act
     * on this screen.
     */
    public static ZoomGallery getGallery(BBSEditPictureActivity activity) {
	return activity.gallery;
    }

    public static PictureCache getPictureManager(BBSEditPictureActivity activity) {
	return activity.pictureManager;
    }

    public static void setPosition(BBSEditPictureActivity activity, int position) {
	activity.position = position;
    }

    public static void setFileCount(BBSEditPictureActivity activity, int fileCount) {
	activity.fileCount = fileCount;
    }

    public static void setFileName(BBSEditPictureActivity activity, String fileName) {
	activity.fileName = fileName;
    }

    public static String getFileName(BBSEditPictureActivity activity) {
	return activity.fileName;
    }

    /** Back with unsaved changes, confirmed: the pictures added here are dropped. */
    public static void discardChanges(BBSEditPictureActivity activity) {
	activity.removeUnconfirmed();
    }

    public static ArrayList<BBSAttachment> getAttachments(BBSEditPictureActivity activity) {
	return activity.attachments;
    }

    public static ArrayList<ImgState> getImgStates(BBSEditPictureActivity activity) {
	return activity.imgStates;
    }

    /**
     * Shows back and a left title with the activity title, hides the other bar items, and turns
     * ivMenu1 into the OK button handled in onClick.
     */
    private void initTitleBar() {
	View viewBack = findViewById(ViewIds.llBack);
	viewBack.setVisibility(View.VISIBLE);
	viewBack.setOnClickListener(this);
	TextView tvTitleLeft = (TextView) findViewById(ViewIds.tvLeftTitle);
	tvTitleLeft.setVisibility(View.VISIBLE);
	tvTitleLeft.setText(getTitle());
	findViewById(ViewIds.tvTitle).setVisibility(View.GONE);
	findViewById(ViewIds.tabSwitch).setVisibility(View.GONE);
	findViewById(ViewIds.ivMenu0).setVisibility(View.GONE);
	findViewById(ViewIds.tvMenu0).setVisibility(View.GONE);
	ImageView viewOk = (ImageView) findViewById(ViewIds.ivMenu1);
	viewOk.setVisibility(View.VISIBLE);
	viewOk.setImageResource(BbsDrawableIds.bbs_ok_btn);
	viewOk.setOnClickListener(this);
    }

    /**
     * Identifies a picture by path; status is NOT_SAVED (0, the int default) until onCreate marks
     * an existing picture SAVED.
     */
    public static class ImgState implements Parcelable {
	public static final int STATUS_SAVED = 1;
	public static final int STATUS_NOT_SAVED = 0;
	
	public String path;
	int status;
	
	/**
	 * Reads in the same order writeToParcel writes: path, then status.
	 */
	private ImgState(Parcel source) {
	    path = source.readString();
	    status = source.readInt();
	}

	public ImgState() {
	    
	}
	
	public ImgState(ImgState source) {
	    this.path = source.path;
	    this.status = source.status;
	}

	@Override
	public int describeContents() {
	    return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	    dest.writeString(path);
	    dest.writeInt(status);
	}

	@Override
	public boolean equals(Object other) {
	    if (other != null) {
		ImgState o = (ImgState) other;
		return status == o.status && path.equals(o.path);
	    }
		return false;
	}
	
	/**
	 * Appends states only for attachments at indexes at or beyond the current state count, taking
	 * their paths; existing states are not checked. For example, 3 attachments and 1 state add
	 * states for attachments 1 and 2. A null argument does nothing.
	 */
	public static void syncStates(ArrayList<ImgState> states, ArrayList<BBSAttachment> attachments) {
	    if (states != null && attachments != null) {
		int as = attachments.size();
		int ss = states.size();
		for (int i = 0; i < as; i++) {
		    if (i >= ss) {
			ImgState state = new ImgState();
			state.path = attachments.get(i).getPath();
			states.add(state);
		    }
		}
	    }
	}
	
	/**
	 * Rebuilds ImgState from a Parcel for the saved instance state.
	 */
	public static final Creator<ImgState> CREATOR = new Creator<ImgState>() {

	    @Override
	    public ImgState createFromParcel(Parcel source) {
		return new ImgState(source);
	    }

	    @Override
	    public ImgState[] newArray(int size) {
		return new ImgState[size];
	    }
	};
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
	// The keys must match the ones read in onRestoreInstanceState.
	outState.putString("file_name", fileName);
	outState.putInt("file_count", fileCount);
	outState.putParcelableArrayList("list_BBSAttachment", attachments);
	outState.putParcelableArrayList("list_imgstate", imgStates);
	super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
	// Runs after onCreate, so these lists replace the ones onCreate loaded; the gallery is not
	// redrawn here.
	super.onRestoreInstanceState(savedInstanceState);
	fileName = savedInstanceState.getString("file_name", "");
	fileCount = savedInstanceState.getInt("file_count", 0);
	attachments = savedInstanceState
		.getParcelableArrayList("list_BBSAttachment");
	imgStates = savedInstanceState.getParcelableArrayList("list_imgstate");
    }
}
