package com.bririvan.sdk.common.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.Collections;
import java.util.List;

public final class DMAdsApi {

  /**
   * This read-only view is shared by the message and its builder, so code that only reads can
   * accept either one.
   */
  public interface RTBAdsResponseInfoOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * Each Seat carries its own list of Ad entries. getSeat(index) expects an index from 0 to
     * getSeatCount() - 1.
     */
    List<RTBAdsResponseInfo.Seat> 
        getSeatList();
    RTBAdsResponseInfo.Seat getSeat(int index);
    int getSeatCount();

    int getDspId();
  }
  /**
   * Once built, this message is not changed in place; edits go through its Builder, which copies
   * before writing.
   */
  public  static final class RTBAdsResponseInfo extends
      GeneratedMessageLite<
          RTBAdsResponseInfo, RTBAdsResponseInfo.Builder> implements
      RTBAdsResponseInfoOrBuilder {
    public interface SeatOrBuilder extends
        MessageLiteOrBuilder {

      int getId();

      /**
       * The fully qualified name refers to the Ad class nested in Seat, the same class declared
       * below.
       */
      List<com.bririvan.sdk.common.proto.DMAdsApi.RTBAdsResponseInfo.Seat.Ad> 
          getAdList();
      com.bririvan.sdk.common.proto.DMAdsApi.RTBAdsResponseInfo.Seat.Ad getAd(int index);
      int getAdCount();
    }
    /**
     * Seats sit inside a response and Ads sit inside a Seat, so an ad is reached as response, then
     * seat, then ad.
     */
    public  static final class Seat extends
        GeneratedMessageLite<
            Seat, Seat.Builder> implements
        SeatOrBuilder {
      /**
       * An Ad is one creative. Its Builder forwards every read and write to the wrapped Ad
       * instance.
       */
      public  static final class Ad extends
          GeneratedMessageLite<
              Ad, Ad.Builder> implements
          AdOrBuilder {
        // Builder methods copy the message on write and delegate to the wrapped instance.
     public static final class Builder extends
            GeneratedMessageLite.Builder<
              Ad, Builder> implements
            AdOrBuilder {

          /**
           * This stores the given bytes as the deeplink URL text. Readers of the String form
           * decode them as UTF-8.
           */
          public Builder setDeeplinkUrlBytes(
              ByteString value) {
            // copyOnWrite must run before every change. Once build() has handed out the wrapped
            // instance, changing it in place would also change that already-built Ad, so the
            // builder first moves to a private copy.
            copyOnWrite();
            instance.setDeeplinkUrlBytes(value);
            return this;
          }

          /**
           * Getters read the wrapped instance without copyOnWrite, because reading never changes
           * it. A value read here reflects every setter called so far.
           */
          @Override
          public String getMaterialId() {
            return instance.getMaterialId();
          }
          @Override
          public ByteString
              getMaterialIdBytes() {
            return instance.getMaterialIdBytes();
          }
          public Builder setMaterialId(
              String value) {
            copyOnWrite();
            instance.setMaterialId(value);
            return this;
          }
          /**
           * Clearing resets the field to its protobuf default rather than to null.
           */
          public Builder clearMaterialId() {
            copyOnWrite();
            instance.clearMaterialId();
            return this;
          }
          /**
           * The byte form of setMaterialId takes already-encoded text and does no String
           * conversion here.
           */
          public Builder setMaterialIdBytes(
              ByteString value) {
            copyOnWrite();
            instance.setMaterialIdBytes(value);
            return this;
          }

          @Override
          public String getMiniAppName() {
            return instance.getMiniAppName();
          }
          @Override
          public ByteString
              getMiniAppNameBytes() {
            return instance.getMiniAppNameBytes();
          }
          public Builder setMiniAppName(
              String value) {
            copyOnWrite();
            instance.setMiniAppName(value);
            return this;
          }
          public Builder clearMiniAppName() {
            copyOnWrite();
            instance.clearMiniAppName();
            return this;
          }
          public Builder setMiniAppNameBytes(
              ByteString value) {
            copyOnWrite();
            instance.setMiniAppNameBytes(value);
            return this;
          }

          @Override
          public String getMiniAppPath() {
            return instance.getMiniAppPath();
          }
          @Override
          public ByteString
              getMiniAppPathBytes() {
            return instance.getMiniAppPathBytes();
          }
          public Builder setMiniAppPath(
              String value) {
            copyOnWrite();
            instance.setMiniAppPath(value);
            return this;
          }
          public Builder clearMiniAppPath() {
            copyOnWrite();
            instance.clearMiniAppPath();
            return this;
          }
          public Builder setMiniAppPathBytes(
              ByteString value) {
            copyOnWrite();
            instance.setMiniAppPathBytes(value);
            return this;
          }

          @Override
          public String getDownloadUrl() {
            return instance.getDownloadUrl();
          }
          @Override
          public ByteString
              getDownloadUrlBytes() {
            return instance.getDownloadUrlBytes();
          }
          public Builder setDownloadUrl(
              String value) {
            copyOnWrite();
            instance.setDownloadUrl(value);
            return this;
          }
          public Builder clearDownloadUrl() {
            copyOnWrite();
            instance.clearDownloadUrl();
            return this;
          }
          public Builder setDownloadUrlBytes(
              ByteString value) {
            copyOnWrite();
            instance.setDownloadUrlBytes(value);
            return this;
          }

          @Override
          public List<String> getImpressionTrackingUrlList() {
            // The list is wrapped read-only so callers cannot add to or remove from the instance's
            // list directly. Such an edit would skip copyOnWrite and could alter a message already
            // built from this builder.
            return Collections.unmodifiableList(
                instance.getImpressionTrackingUrlList());
          }
          @Override
          public int getImpressionTrackingUrlCount() {
            return instance.getImpressionTrackingUrlCount();
          }
          @Override
          public String getImpressionTrackingUrl(int index) {
            return instance.getImpressionTrackingUrl(index);
          }
          @Override
          public ByteString
              getImpressionTrackingUrlBytes(int index) {
            return instance.getImpressionTrackingUrlBytes(index);
          }
          /**
           * This replaces an existing entry and does not grow the list. index must be from 0 to
           * getImpressionTrackingUrlCount() - 1; use addImpressionTrackingUrl to append.
           */
          public Builder setImpressionTrackingUrl(
              int index, String value) {
            copyOnWrite();
            instance.setImpressionTrackingUrl(index, value);
            return this;
          }
          public Builder addImpressionTrackingUrl(
              String value) {
            copyOnWrite();
            instance.addImpressionTrackingUrl(value);
            return this;
          }
          /**
           * Every value is appended after the current entries in iteration order; nothing already
           * present is replaced. To overwrite the list, call clearImpressionTrackingUrl first.
           */
          public Builder addAllImpressionTrackingUrl(
              Iterable<String> values) {
            copyOnWrite();
            instance.addAllImpressionTrackingUrl(values);
            return this;
          }
          /**
           * This empties the list, so getImpressionTrackingUrlCount() returns 0 afterwards.
           */
          public Builder clearImpressionTrackingUrl() {
            copyOnWrite();
            instance.clearImpressionTrackingUrl();
            return this;
          }
          /**
           * This appends one URL given as raw bytes. The String getters decode these bytes as
           * UTF-8, the text encoding protobuf uses for string fields.
           */
          public Builder addImpressionTrackingUrlBytes(
              ByteString value) {
            copyOnWrite();
            instance.addImpressionTrackingUrlBytes(value);
            return this;
          }

          /**
           * The click tracking URLs follow the same rules as the impression tracking list: a
           * read-only view, index-based replace, and appends that keep order.
           */
          @Override
          public List<String> getClickTrackingUrlList() {
            return Collections.unmodifiableList(
                instance.getClickTrackingUrlList());
          }
          @Override
          public int getClickTrackingUrlCount() {
            return instance.getClickTrackingUrlCount();
          }
          @Override
          public String getClickTrackingUrl(int index) {
            return instance.getClickTrackingUrl(index);
          }
          @Override
          public ByteString
              getClickTrackingUrlBytes(int index) {
            return instance.getClickTrackingUrlBytes(index);
          }
          public Builder setClickTrackingUrl(
              int index, String value) {
            copyOnWrite();
            instance.setClickTrackingUrl(index, value);
            return this;
          }
          public Builder addClickTrackingUrl(
              String value) {
            copyOnWrite();
            instance.addClickTrackingUrl(value);
            return this;
          }
          public Builder addAllClickTrackingUrl(
              Iterable<String> values) {
            copyOnWrite();
            instance.addAllClickTrackingUrl(values);
            return this;
          }
          public Builder clearClickTrackingUrl() {
            copyOnWrite();
            instance.clearClickTrackingUrl();
            return this;
          }
          public Builder addClickTrackingUrlBytes(
              ByteString value) {
            copyOnWrite();
            instance.addClickTrackingUrlBytes(value);
            return this;
          }

          /**
           * The win notice URLs keep the same list rules: set needs an existing index, and addAll
           * appends without replacing.
           */
          @Override
          public List<String> getWinNoticeUrlList() {
            return Collections.unmodifiableList(
                instance.getWinNoticeUrlList());
          }
          @Override
          public int getWinNoticeUrlCount() {
            return instance.getWinNoticeUrlCount();
          }
          @Override
          public String getWinNoticeUrl(int index) {
            return instance.getWinNoticeUrl(index);
          }
          @Override
          public ByteString
              getWinNoticeUrlBytes(int index) {
            return instance.getWinNoticeUrlBytes(index);
          }
          public Builder setWinNoticeUrl(
              int index, String value) {
            copyOnWrite();
            instance.setWinNoticeUrl(index, value);
            return this;
          }
          public Builder addWinNoticeUrl(
              String value) {
            copyOnWrite();
            instance.addWinNoticeUrl(value);
            return this;
          }
          public Builder addAllWinNoticeUrl(
              Iterable<String> values) {
            copyOnWrite();
            instance.addAllWinNoticeUrl(values);
            return this;
          }
          public Builder clearWinNoticeUrl() {
            copyOnWrite();
            instance.clearWinNoticeUrl();
            return this;
          }
          public Builder addWinNoticeUrlBytes(
              ByteString value) {
            copyOnWrite();
            instance.addWinNoticeUrlBytes(value);
            return this;
          }

          @Override
          public List<EventTrack> getEventTrackList() {
            return Collections.unmodifiableList(
                instance.getEventTrackList());
          }
          @Override
          public int getEventTrackCount() {
            return instance.getEventTrackCount();
          }
          @Override
          public EventTrack getEventTrack(int index) {
            return instance.getEventTrack(index);
          }
          public Builder setEventTrack(
              int index, EventTrack value) {
            copyOnWrite();
            instance.setEventTrack(index, value);
            return this;
          }
          public Builder setEventTrack(
              int index, EventTrack.Builder builderForValue) {
            copyOnWrite();
            // The nested builder is built at this point, so the Ad keeps a snapshot. Later changes
            // to builderForValue do not reach this Ad.
            instance.setEventTrack(index, builderForValue.build());
            return this;
          }
          public Builder addEventTrack(EventTrack value) {
            copyOnWrite();
            instance.addEventTrack(value);
            return this;
          }
          /**
           * This inserts at index and shifts later entries up by one. setEventTrack(index, value)
           * instead replaces the entry at index and leaves the count unchanged.
           */
          public Builder addEventTrack(
              int index, EventTrack value) {
            copyOnWrite();
            instance.addEventTrack(index, value);
            return this;
          }
          public Builder addEventTrack(
              EventTrack.Builder builderForValue) {
            copyOnWrite();
            // The same snapshot rule applies here: edits made to builderForValue after this call
            // are not seen by the Ad.
            instance.addEventTrack(builderForValue.build());
            return this;
          }
          public Builder addEventTrack(
              int index, EventTrack.Builder builderForValue) {
            copyOnWrite();
            instance.addEventTrack(index, builderForValue.build());
            return this;
          }
          public Builder addAllEventTrack(
              Iterable<? extends EventTrack> values) {
            copyOnWrite();
            instance.addAllEventTrack(values);
            return this;
          }
          public Builder clearEventTrack() {
            copyOnWrite();
            instance.clearEventTrack();
            return this;
          }
          /**
           * Removing an entry moves every later EventTrack down one index, so an index saved
           * before this call may now name a different entry.
           */
          public Builder removeEventTrack(int index) {
            copyOnWrite();
            instance.removeEventTrack(index);
            return this;
          }

          /**
           * The deeplink tracking URLs keep the same list rules as the other tracking lists.
           */
          @Override
          public List<String> getDpTrackingUrlList() {
            return Collections.unmodifiableList(
                instance.getDpTrackingUrlList());
          }
          @Override
          public int getDpTrackingUrlCount() {
            return instance.getDpTrackingUrlCount();
          }
          @Override
          public String getDpTrackingUrl(int index) {
            return instance.getDpTrackingUrl(index);
          }
          @Override
          public ByteString
              getDpTrackingUrlBytes(int index) {
            return instance.getDpTrackingUrlBytes(index);
          }
          public Builder setDpTrackingUrl(
              int index, String value) {
            copyOnWrite();
            instance.setDpTrackingUrl(index, value);
            return this;
          }
          public Builder addDpTrackingUrl(
              String value) {
            copyOnWrite();
            instance.addDpTrackingUrl(value);
            return this;
          }
          public Builder addAllDpTrackingUrl(
              Iterable<String> values) {
            copyOnWrite();
            instance.addAllDpTrackingUrl(values);
            return this;
          }
          public Builder clearDpTrackingUrl() {
            copyOnWrite();
            instance.clearDpTrackingUrl();
            return this;
          }
          public Builder addDpTrackingUrlBytes(
              ByteString value) {
            copyOnWrite();
            instance.addDpTrackingUrlBytes(value);
            return this;
          }

          @Override
          public String getAppPermission() {
            return instance.getAppPermission();
          }
          @Override
          public ByteString
              getAppPermissionBytes() {
            return instance.getAppPermissionBytes();
          }
          public Builder setAppPermission(
              String value) {
            copyOnWrite();
            instance.setAppPermission(value);
            return this;
          }
          public Builder clearAppPermission() {
            copyOnWrite();
            instance.clearAppPermission();
            return this;
          }
          public Builder setAppPermissionBytes(
              ByteString value) {
            copyOnWrite();
            instance.setAppPermissionBytes(value);
            return this;
          }

          @Override
          public String getAppPrivacy() {
            return instance.getAppPrivacy();
          }
          @Override
          public ByteString
              getAppPrivacyBytes() {
            return instance.getAppPrivacyBytes();
          }
          public Builder setAppPrivacy(
              String value) {
            copyOnWrite();
            instance.setAppPrivacy(value);
            return this;
          }
          public Builder clearAppPrivacy() {
            copyOnWrite();
            instance.clearAppPrivacy();
            return this;
          }
          public Builder setAppPrivacyBytes(
              ByteString value) {
            copyOnWrite();
            instance.setAppPrivacyBytes(value);
            return this;
          }

          /**
           * appSize is a 64-bit long, so sizes beyond the int range fit without overflow.
           */
          @Override
          public long getAppSize() {
            return instance.getAppSize();
          }
          public Builder setAppSize(long value) {
            copyOnWrite();
            instance.setAppSize(value);
            return this;
          }
          /**
           * This resets appSize to the default 0. Nothing shown here can tell a cleared size apart
           * from one set to 0.
           */
          public Builder clearAppSize() {
            copyOnWrite();
            instance.clearAppSize();
            return this;
          }

          @Override
          public String getAppVersion() {
            return instance.getAppVersion();
          }
          @Override
          public ByteString
              getAppVersionBytes() {
            return instance.getAppVersionBytes();
          }
          public Builder setAppVersion(
              String value) {
            copyOnWrite();
            instance.setAppVersion(value);
            return this;
          }
          public Builder clearAppVersion() {
            copyOnWrite();
            instance.clearAppVersion();
            return this;
          }
          public Builder setAppVersionBytes(
              ByteString value) {
            copyOnWrite();
            instance.setAppVersionBytes(value);
            return this;
          }

          @Override
          public String getDeveloper() {
            return instance.getDeveloper();
          }
          @Override
          public ByteString
              getDeveloperBytes() {
            return instance.getDeveloperBytes();
          }
          public Builder setDeveloper(
              String value) {
            copyOnWrite();
            instance.setDeveloper(value);
            return this;
          }
          public Builder clearDeveloper() {
            copyOnWrite();
            instance.clearDeveloper();
            return this;
          }
          public Builder setDeveloperBytes(
              ByteString value) {
            copyOnWrite();
            instance.setDeveloperBytes(value);
            return this;
          }

          @Override
          public String getIntroduction() {
            return instance.getIntroduction();
          }
          @Override
          public ByteString
              getIntroductionBytes() {
            return instance.getIntroductionBytes();
          }
          public Builder setIntroduction(
              String value) {
            copyOnWrite();
            instance.setIntroduction(value);
            return this;
          }
          public Builder clearIntroduction() {
            copyOnWrite();
            instance.clearIntroduction();
            return this;
          }
          public Builder setIntroductionBytes(
              ByteString value) {
            copyOnWrite();
            instance.setIntroductionBytes(value);
            return this;
          }

          @Override
          public String getLnurl() {
            return instance.getLnurl();
          }
          @Override
          public ByteString
              getLnurlBytes() {
            return instance.getLnurlBytes();
          }
          public Builder setLnurl(
              String value) {
            copyOnWrite();
            instance.setLnurl(value);
            return this;
          }
          public Builder clearLnurl() {
            copyOnWrite();
            instance.clearLnurl();
            return this;
          }
          public Builder setLnurlBytes(
              ByteString value) {
            copyOnWrite();
            instance.setLnurlBytes(value);
            return this;
          }

          @Override
          public String getDeeplinkButton() {
            return instance.getDeeplinkButton();
          }

          @Override
          public ByteString getDeeplinkButtonBytes() {
            return instance.getDeeplinkButtonBytes();
          }

          /**
           * The deeplink button text follows the same string rules as the other text fields: set,
           * clear back to the default, or set from raw bytes.
           */
          public Builder setDeeplinkButton(String value) {
            copyOnWrite();
            instance.setDeeplinkButton(value);
            return this;
          }

          public Builder clearDeeplinkButton() {
            copyOnWrite();
            instance.clearDeeplinkButton();
            return this;
          }

          public Builder setDeeplinkButtonBytes(
              ByteString value) {
            copyOnWrite();
            instance.setDeeplinkButtonBytes(value);
            return this;
          }
        }
      }
    }

  }
}
