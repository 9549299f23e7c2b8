// Plain stand-in for the Vlion SDK's bidder names of a bid result.
package cn.vlion.ad.inland.base.adapter;

public enum VlionBidderSource {
    ChuanShanJia, YouLiangHui, BaiDu, KuaiShou, Sigmob, OtherReason
}
