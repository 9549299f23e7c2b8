// Plain stand-in for the Vlion SDK's bid-loss reasons.
package cn.vlion.ad.inland.base.adapter;

public enum VlionLossReason {
    OtherReason
}
