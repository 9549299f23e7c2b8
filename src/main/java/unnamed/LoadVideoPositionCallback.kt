/*
 * On receiving rebuilt position data, clears video.isPositionFactory and reads the first floor
 * position. If that position has a thirdPositionId, it becomes the codeId of a new
 * KsVideoContentAd. That ad is stored on the video, registered through setVideoListion and told to
 * load its content page in video.mContext.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.video.LoadVideo

/**
 * 重新构建广告位回调
 */
class LoadVideoPositionCallback(private val video: LoadVideo) : (PositionData) -> Unit {
    override fun invoke(positionData: PositionData) {
        // Reset happens before the data check, so the flag is cleared even when no position id is
        // found.
        video.isPositionFactory.set(false)
        val data = positionData.floorPositions?.firstOrNull()
        data?.thirdPositionId?.let {
            val ad = LoadAd()
            ad.codeId = it
            video.mKsVideoContentPage = KsVideoContentAd()
            video.setVideoListion(video.mKsVideoContentPage)
            video.mKsVideoContentPage?.loadContentPage(
                video.mContext,
                ad
            )
        }
    }
}
