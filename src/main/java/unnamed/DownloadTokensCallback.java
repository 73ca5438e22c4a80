/*
 * Decides, once the server returns its token list for one photo type and album, whether the local
 * photo records for that album are complete. If any local photo of that type and album is
 * unstarted or uploading, it does nothing. Otherwise it counts the tokens that map to exactly two
 * local records. When that count falls short, it wipes the album's local records and starts
 * DownloadPicService with the tokens; when every token is complete, it posts errorMsg.
 */
package unnamed;

import android.content.Intent;

import com.jalvotra.miaodai.app.service.DownloadPicService;
import com.jalvotra.miaodai.mode.remote.result.TokensResult;
import com.jalvotra.miaodai.vo.PhotoState;
import com.jalvotra.miaodai.vo.dbean.DBeanPhotoInfo;

import java.util.ArrayList;
import java.util.List;

class DownloadTokensCallback extends TokensCallback {
    final ValidationFragment owner;
    final String type;
    final String albumId;

    DownloadTokensCallback(ValidationFragment owner, String type, String albumId) {
        this.owner = owner;
        this.type = type;
        this.albumId = albumId;
    }

    @Override
    public void onResult(boolean isSucceed, TokensResult result, String errorMsg) {
        // A failure, a null result or a null token list all end here with no action.
        if (isSucceed && result != null && result.getTokens() != null) {
            int finishFlag = 0;
            for (String token : result.getTokens()) {
                // This check does not depend on token, so the first pass of the outer loop decides
                // it; a pending photo aborts the whole callback, leaving the records and the
                // service untouched.
                for (DBeanPhotoInfo photoInfo : PhotoInfoManager
                        .getInstance()
                        .findByTypeAndAid(type, albumId)) {
                    if (photoInfo.getStatus() == PhotoState.UPLOADING
                            || photoInfo.getStatus() == PhotoState.UNSTART) {
                        return;
                    }
                }
                List<DBeanPhotoInfo> photoInfos = PhotoInfoManager
                        .getInstance()
                        .findByToken(token);
                // Example: 3 tokens, two of which have two records each, give a finishFlag of 2;
                // that differs from 3, so the album is downloaded again.
                if (photoInfos != null && photoInfos.size() == 2) {
                    ++finishFlag;
                }
            }
            // An empty token list leaves finishFlag at 0, which equals the size 0, so the else
            // branch runs.
            if (finishFlag != result.getTokens().size()) {
                // 本地照片不完整, 清除本地记录并下载在线版本
                PhotoInfoManager.getInstance().deleteByTypeAndAid(type, albumId);
                Intent serviceIntent = new Intent(owner.getActivity(), DownloadPicService.class);
                serviceIntent.putExtra("type", type);
                // The cast requires getTokens to return an ArrayList; any other List type throws
                // ClassCastException.
                serviceIntent.putStringArrayListExtra("tokens", (ArrayList<String>) result.getTokens());
                serviceIntent.putExtra("aid", albumId);
                serviceIntent.putExtra("sortable", owner.photoManager.isSingleMode());
                owner.getActivity().startService(serviceIntent);
            } else {
                AppContext.postMessage(errorMsg);
            }
        }
    }
}
