/*
 * Coordinates one ad load across the three source groups in PositionData: bidding positions,
 * target positions and floor positions. loadAd resets per-request state, stores the inputs and
 * timeouts, and launches rewardAdLoadCoroutine on a main-dispatcher scope, handing it this
 * controller. runBidding and runTargeting each run their sources in a fresh IO scope under their
 * own timeout and rank or filter what they get. loadFloorAd tries floor sources one at a time and
 * reports through the stored callbacks. The lists and the highest-price, target and floor results
 * are shared state that helpers reach through the internal getters and setTargetAdInfo; loadAd and
 * destroy reset them. After selection, bindBiddingAd sends win and loss notices to the ranked
 * bidders.
 */
package unnamed

import android.content.Context

import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.loadAd.model.AdConfig
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.AdInfoData
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.RequestProcessData

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class AdLoadController {
    private var mContext: Context? = null
    private var mCodeId = ""
    private var mTrackId = ""
    /**
     * Copied from loadAd's foldsplitInfo and passed to AdLoader, which gets -1 when it is null.
     */
    private var mPositionType: Int? = -1
    internal var requestScope: CoroutineScope? = null
    private var mLoadAdUtils: AdLoader? = null
    private var mAdConfig: AdConfig? = null
    /**
     * The 15 s, 5 s and 5 s defaults are replaced by PositionData's totalTime, biddingTime and
     * targetTime on every loadAd call.
     */
    private var mTotalTime = 15 * 1000L
    private var mBiddingTime = 5 * 1000L
    private var mTargetTime = 5 * 1000L

    private var mTargetList: MutableList<PositionData.PositionsData> = arrayListOf()
    /**
     * Raw bidding results, read by runBidding after its jobs end; mBiddingAdSorterPostion holds
     * the same entries in ranked order and is the list that bindBiddingAd notifies.
     */
    private var mBiddingAdPostion: MutableList<AdInfoData> = ArrayList()
    private var mBiddingAdSorterPostion: MutableList<AdInfoData> = ArrayList()
    private var mTargetAdPostion: MutableList<AdInfoData> = ArrayList()

    /**
     * requestProcess gains one entry per requestPositionAd call, and requestProcessResult is
     * exposed through _requestProcessResult; reportRequestCounts logs both sizes.
     */
    private val requestProcessResult = ArrayList<RequestProcessData>()
    private val requestProcess = ArrayList<RequestProcessData>()

    private var mPositionData: PositionData? = null
    private var mCallBackAd: ((AdInfoData) -> Unit?)? = null
    private var mCallBackErrorMsg: ((AdError) -> Unit)? = null

    private var mHighestPriceAd: AdInfoData? = null
    private var mFloorAdInfo: AdInfoData? = null
    private var mTargetAdInfo: AdInfoData? = null

    /**
     * Suspends the caller until the continuation is resumed, and records one request in
     * requestProcess before loading.
     */
    internal suspend fun requestPositionAd(
        data: PositionData.PositionsData,
    ) = suspendCoroutine { continuation ->
        requestProcess.add(RequestProcessData())
        // The continuation is handed to RequestResultHandler, so the value the caller receives is
        // whatever that handler resumes it with.
        mLoadAdUtils?.loadAd(
            mTrackId, data, RequestResultHandler(
                this, continuation
            )
        )
    }

    internal var biddingScope: CoroutineScope? = null
    internal var targetScope: CoroutineScope? = null
    /**
     * Runs selectAd on the main dispatcher whatever thread the caller is on.
     */
    internal suspend fun runBiddingOnMain() = withContext(Dispatchers.Main) {
        this@AdLoadController.selectAd()
    }

    internal suspend fun runBidding() {
        AdUtils.logDebug("开始执行竞价逻辑，超时时间：${mBiddingTime}ms")
        // With no bidding positions this returns before anything is cleared, so mBiddingAdPostion
        // and mHighestPriceAd keep their previous values; loadAd resets mHighestPriceAd
        // beforehand.
        val biddingPositions = mPositionData?.biddingPositions ?: return

        mBiddingAdPostion.clear()

        // 创建竞价协程作用域
        biddingScope = CoroutineScope(Dispatchers.IO)
        val biddingJobs = ArrayList<Job>()

        // TimeoutCancellationException extends CancellationException, so its catch must come
        // first; a plain cancellation is only logged, and ranking below still runs on whatever was
        // collected.
        try {
            // 为竞价逻辑设置独立超时
            withTimeout(mBiddingTime) {
                launchBiddingJobs(
                    biddingPositions,
                    biddingJobs
                )
            }
        } catch (e: TimeoutCancellationException) {
            AdUtils.logDebug("竞价逻辑超时（${mBiddingTime}ms），取消剩余竞价任务")
            // 取消所有竞价子协程
            biddingScope?.cancel()
        } catch (e: CancellationException) {
            AdUtils.logDebug("竞价逻辑被主动取消${e.message}")
        } catch (e: Exception) {
            AdUtils.logDebug("竞价逻辑执行异常：${e.message}")
            biddingScope?.cancel()
        }
            // Results collected before a timeout or failure stay in the list and are ranked like
            // any others.
            AdUtils.logDebug("已收集竞价总数=${mBiddingAdPostion.size}条结果")

        if (mBiddingAdPostion.isNotEmpty()) {
            val sorted = mBiddingAdPostion
                .map { adData ->
                    // 计算 (ecpm * 10000) / pr，使用Int类型时需注意精度
                    val ecpm = adData.ad?.getEcpm() ?: 0
                    val pr: Int = adData.ad?.getAdLoad()?.pr ?: 10000 // 默认pr=10000
                    // Integer division; ecpm 500 gives score 500 with pr 10000 and 1000 with pr
                    // 5000, so a lower pr raises the rank.
                    val score = (ecpm * 10000) / pr
                    adData to score
                }
                .sortedWith(PairSecondComparator())

            mBiddingAdSorterPostion.clear()
            mBiddingAdSorterPostion.addAll(sorted.map { it.first })

            // The first entry in PairSecondComparator's order becomes the bidding winner used by
            // runTargeting and bindBiddingAd.
            mHighestPriceAd = mBiddingAdSorterPostion.firstOrNull()
            mHighestPriceAd?.let {
                AdUtils.logDebug("竞价结束，竞价成功广告：${mHighestPriceAd?.ad}")
                return
            }
        } else {
            AdUtils.logDebug("竞价结束，无有效结果")
        }
    }

    /**
     * Builds mTargetList from the target positions, then runs them under mTargetTime.
     */
    internal suspend fun runTargeting() {
        AdUtils.logDebug("开始执行保价逻辑，超时时间：${mTargetTime}ms")

        mTargetAdPostion.clear()
        mTargetAdInfo = null
        mTargetList.clear()

        val targetPositions = mPositionData?.targetPositions ?: return

        // When a bid won, a target source is kept only if its targetPrice beats that bid; with a
        // winning ecpm of 300, targets priced 500, 300 and 200 leave only 500.
        if (mHighestPriceAd != null) {
            AdUtils.logDebug("开始执行保价逻辑，保价广告源count=：${targetPositions.size}")
            //只筛选价格比竞价高的保价广告
            val higherThanBidding = targetPositions.filter { target ->
                val price =
                    mHighestPriceAd?.ad?.getEcpm() ?: 0
                // Strictly greater, so a target equal to the bid is dropped.
                target.targetPrice > price // 仅当保价 > 竞价时才保留
            }

            mTargetList.addAll(higherThanBidding.sortedWith(TargetPriceDescComparator()))
            AdUtils.logDebug("开始执行保价逻辑，高于竞价保价广告源count=：${mTargetList.size}")

            if (mTargetList.isEmpty()) {
                AdUtils.logDebug("无比竞价更高的保价广告，跳过保价逻辑")
                return
            }

        } else {
            //无竞价广告，保价广告全部参与价格降序
            mTargetList.addAll(targetPositions.sortedWith(TargetPriceDescComparatorCopy()))
            // With no bidding winner every target source takes part, ordered by
            // TargetPriceDescComparatorCopy.
            AdUtils.logDebug("开始执行保价逻辑，保价广告源count=：${targetPositions.size}")

        }

        // Created only after the early returns, so a run that returns early leaves targetScope as
        // the previous run left it.
        targetScope = CoroutineScope(Dispatchers.IO)
        val targetJobs = ArrayList<Job>()

        try {
            // 为保价逻辑设置独立超时
            withTimeout(mTargetTime) {
                // The chunk launcher receives this controller and the job list; the whole run is
                // bounded by mTargetTime.
                JobChunkLaunchCoroutine(
                    this@AdLoadController,
                    targetJobs
                ).run()
            }
        } catch (e: TimeoutCancellationException) {
            AdUtils.logDebug("保价逻辑超时（${mTargetTime}ms），取消剩余保价任务")
            // 取消所有保价子协程
            targetScope?.cancel()
        } catch (e: CancellationException) {
            AdUtils.logDebug("保价逻辑被主动取消${e.message}")
        } catch (e: Exception) {
            AdUtils.logDebug("保价逻辑执行异常：${e.message}")
            targetScope?.cancel()
        }
    }


    /**
     * 销毁广告加载和上报
     */
    fun destroy() {
        // Cancels all three scopes and drops the loader and callbacks; mBiddingAdSorterPostion and
        // mTargetList are not cleared here, so bindBiddingAd still sees the last ranking.
        AdUtils.logDebug("销毁广告加载任务")
        // 取消所有协程
        biddingScope?.cancel("主动销毁竞价任务")
        targetScope?.cancel("主动销毁保价任务")
        requestScope?.cancel("主动销毁总任务")

        // 重置所有协程作用域引用
        biddingScope = null
        targetScope = null
        requestScope = null
        mLoadAdUtils = null

        // 重置回调
        mCallBackAd = null
        mCallBackErrorMsg = null

        mHighestPriceAd = null
        mTargetAdInfo = null
        mFloorAdInfo = null
        mBiddingAdPostion.clear()
        mTargetAdPostion.clear()
        requestProcess.clear()
        requestProcessResult.clear()
    }

    /**
     * Tries floor sources in list order and keeps the first successful result in mFloorAdInfo.
     */
    suspend fun loadFloorPositions() {

        AdUtils.logDebug("开始执行兜底广告逻辑")
        // 每次开始前重置状态
        mFloorAdInfo = null

        val floorPositions = mPositionData?.floorPositions ?: return
        // 将广告源拆分为多个批次（每批 batchSize 个源）
        val batchSize = 1 // 单批源数量（可根据需求调整，如2/5）
        // With batchSize 1 each batch holds one source, so sources run one after another; for
        // floors A, B, C where A fails and B succeeds, C is never started.
        val batches = floorPositions.chunked(batchSize) // 分批逻辑

        // A standalone scope, not a child of the caller, so cancelling the caller does not cancel
        // these async jobs; only the isActive checks stop new batches.
        val parentJob = CoroutineScope(Dispatchers.IO)

        // 使用标志位控制是否已找到成功结果
        var foundSuccess = false
        var successResult: android.util.Pair<Boolean, BaseAdController?>? = null

        // 按批次串行处理（每批并行，减少并发量）
        for (batch in batches) {
            // 若已找到成功结果或当前协程取消，直接退出
            if (foundSuccess || !coroutineContext.isActive) break

            // 当前批次的子协程列表（每批 batchSize 个源）
            val batchJobs = batch.map { source ->
                parentJob.async(Dispatchers.IO) {
                    // Each source's result is cast to a Pair whose first says success and whose
                    // second is the controller that loaded it.
                    positionsLoadCoroutine(this@AdLoadController,source)(this) as android.util.Pair<Boolean, BaseAdController?>
                }
            }

            // 等待当前批次所有子协程完成，收集结果
            val batchResults = batchJobs.awaitAll()

            // 检查当前批次是否有成功结果
            for (result in batchResults) {
                // Checks the caller's coroutine, not parentJob, and stops scanning once it is
                // cancelled.
                if (!coroutineContext.isActive) break
                if (result.first) {
                    successResult = result
                    foundSuccess = true
                    break // 找到成功结果，立即退出当前批次循环
                }
            }
        }

        // Stays null when no source succeeded, which loadFloorAd treats as no fill.
        successResult?.let { result ->
            mFloorAdInfo = AdInfoData(result.second?.getAdError(), result.first, result.second)
            AdUtils.logDebug("兜底广告加载成功，终止兜底任务")
        }
    }

    /**
     * Final fallback: reports the floor ad or an error through the stored callbacks.
     */
    private suspend fun loadFloorAd() {

        val floorPositions = mPositionData?.floorPositions
        if (floorPositions.isNullOrEmpty()) {
            AdUtils.logDebug("无兜底广告配置，竞价广告加载失败，无填充")
            // Prefers the winning bid's own adError and uses the generic all-positions error only
            // when there is none.
            mCallBackErrorMsg?.invoke(
                mHighestPriceAd?.adError ?: AdError(
                    ErrorCodeEnum.TYPE_ALLPision_LOAD_ERROR.code.toString(),
                    ErrorCodeEnum.TYPE_ALLPision_LOAD_ERROR.content
                )
            )
            return
        }
        loadFloorPositions()

        if (mFloorAdInfo != null) {
            AdUtils.logDebug("最终返回兜底广告：${mFloorAdInfo?.ad}")
            mFloorAdInfo?.let { mCallBackAd?.invoke(it) }
        } else {
            AdUtils.logDebug("所有广告加载失败，无填充")
            mCallBackErrorMsg?.invoke(
                AdError(
                    ErrorCodeEnum.TYPE_ALLPision_LOAD_ERROR.code.toString(),
                    ErrorCodeEnum.TYPE_ALLPision_LOAD_ERROR.content
                )
            )
        }
    }

    internal fun setTargetAdInfo(data: AdInfoData?) {
        this.mTargetAdInfo = data
    }

    /**
     * Starts a new load and returns at once; results arrive later through callBackAd or
     * callBackErrorMsg.
     */
    fun loadAd(
        codeId: String,
        trackId: String,
        context: Context,
        adConfig: AdConfig?,
        foldsplitInfo: Int,
        positionData: PositionData,
        callBackErrorMsg: AdLoadErrorCallback,
        callBackAd: LoadResultCallback
    ) {
        // Clears the previous load's counters and winners before the new inputs are stored.
        requestProcess.clear()
        requestProcessResult.clear()
        mHighestPriceAd = null
        mBiddingAdSorterPostion.clear()
        mTargetAdInfo = null
        // 初始化数据
        mCodeId = codeId
        mTrackId = trackId
        mContext = context
        mAdConfig = adConfig
        mPositionType = foldsplitInfo
        mPositionData = positionData
        // 设置回调
        mCallBackErrorMsg = callBackErrorMsg
        mCallBackAd = callBackAd

        // 初始化全局超时时间
        mTotalTime = positionData.totalTime
        mBiddingTime = positionData.biddingTime
        mTargetTime = positionData.targetTime

        val biddingEmpty = positionData.biddingPositions.isNullOrEmpty()
        val targetEmpty = positionData.targetPositions.isNullOrEmpty()
        val floorEmpty = positionData.floorPositions.isNullOrEmpty()
        // When all three groups are empty the error fires at once and no loader or scope is
        // created.
        if (biddingEmpty && targetEmpty && floorEmpty) {
            callBackErrorMsg.invoke(
                AdError(
                    ErrorCodeEnum.TYPE_Pision_Empty.code.toString(),
                    ErrorCodeEnum.TYPE_Pision_Empty.content
                )
            )
            return
        }
        mLoadAdUtils =
            AdLoader(context, adConfig, mPositionType ?: -1)
        // 创建父协程作用域（主线程）
        requestScope = CoroutineScope(Dispatchers.Main + Job())
        // requestScope runs on Main with its own Job, so destroy can cancel the whole load in one
        // call.
        requestScope?.launch {
            rewardAdLoadCoroutine(this@AdLoadController, trackId, positionData)
        }
    }
    /**
     * The list getters return the live mutable lists, not copies, so changes made through them are
     * what runBidding, runTargeting and bindBiddingAd see.
     */
    internal val codeId get() = mCodeId
    internal val context get() = mContext
    internal val adConfig get() = mAdConfig
    internal val adType get() = mPositionType
    internal val positionData get() = mPositionData
    internal val callBackAd get() = mCallBackAd
    internal val totalTime get() = mTotalTime
    internal val targetList get() = mTargetList
    internal val targetAdInfo get() = mTargetAdInfo
    internal val highestPriceAd get() = mHighestPriceAd
    internal val biddingAdPostion get() = mBiddingAdPostion
    internal val targetAdPostion get() = mTargetAdPostion
    internal val _requestProcessResult get() = requestProcessResult
    internal var finalAdInfo: AdInfoData? = null
    /**
     * start begins selection on the main dispatcher, and onFinish runs the floor fallback.
     */
    internal suspend fun start() = runBiddingOnMain()
    internal suspend fun onFinish() = loadFloorAd()

    /**
     * Returns the live requestProcessResult list, which a later loadAd or destroy clears.
     */
    fun reportRequestCounts():  List<RequestProcessData> {
        // 输出请求总数和回调总数，返回回调结果
        AdUtils.logDebug("广告请求总数${requestProcess.size},广告回调总数${requestProcessResult.size}")
        return requestProcessResult
    }

    /**
     * Sends win and loss notices to the ranked bidders for the chosen ad data; null means no bid
     * was used.
     */
    fun bindBiddingAd(data: AdInfoData?) {
        if (data == null) {
            // With no chosen ad every ranked bidder gets a loss notice priced at its own load and
            // ecpm.
            mBiddingAdSorterPostion.forEach { successAdInfo ->
                successAdInfo.ad?.notifyLoss(
                    BinddingData(
                        successAdInfo.ad?.getAdLoad(),
                        successAdInfo.ad?.getEcpm()
                    )
                )
            }
            return
        }
        // Type 3 reports the top-ranked bid as winner unless isOutBid is set. Every other ranked
        // entry then gets a loss notice priced at data.
        if (data.ad?.getAdLoad()?.bindingType == 3) {//服务端上报退防流程
            //客户端没有上报，走服务端流程
            if (!AdDebugConfig.isOutBid()) {
                // The second argument is the top-ranked bidder even when data is a different ad.
                data.ad?.notifyWin(
                    BinddingData(
                        data.ad?.getAdLoad(),
                        data.ad?.getEcpm()
                    ),
                    BinddingData(
                        mBiddingAdSorterPostion.firstOrNull()?.ad?.getAdLoad(), // 默认赢者设为第一个
                        mBiddingAdSorterPostion.firstOrNull()?.ad?.getEcpm()
                    )
                )
            }
            mBiddingAdSorterPostion.forEach { successAdInfo ->
                if (successAdInfo != data) successAdInfo.ad?.notifyLoss(
                    BinddingData(
                        data.ad?.getAdLoad(),
                        data.ad?.getEcpm()
                    )
                )

            }
            return
        }

        // Type 1: the entry equal to data reports a win with the runner-up as comparison price,
        // and every other entry gets a loss priced at data.
        if (data.ad?.getAdLoad()?.bindingType == 1) {//上报竞价成功胜出服务端流程
            mBiddingAdSorterPostion.forEach { successAdInfo ->
                if (successAdInfo == data) {//客户端【提交】竞价成功
                    // isOutBid suppresses only the win notice; loss notices still go out.
                    if (!AdDebugConfig.isOutBid()) {
                        AdUtils.logDebug("竞价成功上报")
                        // getOrNull(1) gives nulls in the comparison data when only one bidder was
                        // ranked.
                        successAdInfo.ad?.notifyWin(
                            BinddingData(
                                successAdInfo.ad?.getAdLoad(),
                                successAdInfo.ad?.getEcpm()
                            ),
                            BinddingData(
                                mBiddingAdSorterPostion.getOrNull(1)?.ad?.getAdLoad(), // 第二名作为对比价
                                mBiddingAdSorterPostion.getOrNull(1)?.ad?.getEcpm()
                            )
                        )
                    }
                } else {//其余广告上报Loss
                    // Entries are compared with ==, so if data is not in the ranked list no win is
                    // sent and every ranked entry gets a loss.
                    successAdInfo.ad?.notifyLoss(
                        BinddingData(
                            data.ad?.getAdLoad(),
                            data.ad?.getEcpm()
                        )
                    )
                }

            }
            // Other bindingType values send no notices at all.
            return
        }

    }
}
