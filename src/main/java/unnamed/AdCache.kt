/*
 * A single process-wide cache holds loaded ad controllers keyed by ad position id, and one id can
 * hold several controllers. Controllers are added after loading, polled for the best ready one
 * when showing, and removed once used. The backing HashMap has no locking of its own.
 */
package unnamed

class AdCache private constructor(){

    // 存放目标广告,k是广告位id,一个广告位可能配置多个广告
    private val targetPostionMap: HashMap<String, MutableList<BaseAdController>> = HashMap()

    /**
     * 添加广告
     */
    fun addAd(codeId: String, wrapper: BaseAdController) {
        // An existing list is replaced by a new list holding the old entries plus wrapper, so a
        // list read earlier is left unchanged. Adding the same controller twice stores it twice.
        targetPostionMap[codeId]?.run {
            mutableListOf<BaseAdController>().apply {
                addAll(this@run)
                add(wrapper)
            }.run {
                targetPostionMap[codeId] = this

                AdUtils.logDebug("添加到广告缓存count=${targetPostionMap[codeId]?.size}" )
            }
        }?:run {
            targetPostionMap[codeId] = mutableListOf(wrapper)
            AdUtils.logDebug("添加到广告缓存count=${targetPostionMap[codeId]?.size}" )
        }
    }

    /**
     * 从缓存中获取广告
     */
    fun pollAd(codeId: String):BaseAdController?{

        // sortedWith sorts a copy, so the stored order never changes, and TargetPriceComparator
        // alone decides which entry comes first.
        val listAds = targetPostionMap[codeId]?.sortedWith(TargetPriceComparator())

        if (listAds.isNullOrEmpty()){
            return null
        }
        AdUtils.logDebug("广告缓存数count=${targetPostionMap[codeId]?.size}" )
        // 拿出一个广告,判断状态,如果已就绪就去展示,否则删除广告
        val result = listAds[0]
        // Only the first sorted entry is checked. If it is not ready, it is removed and null is
        // returned even when later entries are ready, so the next poll tries the following one.
        if (result.isReady()){
            return result
        }
        // 从缓存中删除该广告
        targetPostionMap[codeId]?.remove(result)

        targetPostionMap[codeId]?.run {
            this
        }?.run {
            targetPostionMap[codeId] = this
        }

        return null
    }

    /**
     * 缓存中移除广告
     */
    fun removeAd(codeId: String, wrapper: BaseAdController) {
        // Removes only the first equal element. A list that becomes empty stays in the map under
        // codeId.
        targetPostionMap[codeId]?.remove(wrapper)
        targetPostionMap[codeId]?.run {
            this
        }?.run {
            targetPostionMap[codeId] = this
        }
        AdUtils.logDebug("移除缓存广告,广告缓存数count=${targetPostionMap[codeId]?.size}" )
    }

    companion object{
        /**
         * Created eagerly when the companion is initialised, so every caller of getInstance shares
         * this one map.
         */
        private val instance: AdCache = AdCache()
        fun getInstance(): AdCache = instance
    }
}
