/*
 * Downloads the images that the tutorial data in app preferences lists for a banner, decodes them
 * into Bitmaps, and reads or updates that banner's enabled flag and limit in a feature map kept in
 * the same preferences. downloadImages hands each image's bytes to the callback in an
 * EncryptedPayload tagged with its list position and URL, and decodeImage turns such a payload
 * into a Bitmap. The setters load the map, change the banner's entry and store the whole map
 * again.
 */
package it.vodafone.my190.domain.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.reactivex.SingleObserver;

import it.vodafone.my190.domain.Counter;
import it.vodafone.my190.domain.payload.EncryptedPayload;
import it.vodafone.my190.model.Callback2;
import it.vodafone.my190.model.preferences.AppPreferences;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.config.model.BannerImages;
import it.vodafone.my190.model.net.config.model.ImageUrl;
import it.vodafone.my190.model.net.feature.FeatureMap;
import it.vodafone.my190.model.net.feature.RawApi;
import it.vodafone.my190.model.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.ResponseBody;

public class ImageDownloader {
    private ApiClient network;

    public ImageDownloader(ApiClient network){
        this.network = network;
    }

    /**
     * Gives at most one callback per URL, in whatever order the responses finish; a failed
     * request, an empty body or a read error produces no callback, so the caller cannot count on
     * receiving urls.size() calls.
     */
    public void downloadImages(String bannerName, final Callback2<EncryptedPayload> callback){
        RawApi api = network.create(RawApi.class);
        List<BannerImages> bannerImages = AppPreferences.getInstance().getTutorialData();
        if (bannerImages != null) {
            List<ImageUrl> urls = Utils.getBannerImageUrls(bannerImages, bannerName);
            // With no URLs for this banner the method returns without any callback.
            if (urls == null || urls.isEmpty())
                return;
            for(int i=0;i<urls.size();i++) {
                // Captured by the observer so each payload keeps its own position: with URLs [a,
                // b], b's payload carries index 1 even if it arrives first.
                final int index = i;
                final String imgUrl = urls.get(i).imgUrl;
                network.applySchedulers(api.fetchRaw(imgUrl)).subscribe(new SingleObserver<retrofit2.Response<ResponseBody>>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(retrofit2.Response<ResponseBody> res) {
                        if(res!=null&&res.body()!=null) {
                            try {
                                ResponseBody body = res.body();
                                if (body != null) {
                                    InputStream is = body.byteStream();
                                    byte[] imgBytes = Utils.toByteArray(is);
                                    EncryptedPayload payload = new EncryptedPayload(imgBytes,index,imgUrl);
                                    callback.onSuccess(payload);
                                }
                            } catch (IOException e) {
                                // A read failure is only printed, and the callback hears nothing
                                // for this index.
                                e.printStackTrace();
                            }
                        }


                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }


                });
            }
        }
    }

//if code -3 then error in Handling data
    public void decodeImage(Callback2<Bitmap> callback, EncryptedPayload enc){
        if(enc!=null) {
            try {
                byte[] imgBytes = enc.getData();
                // decodeByteArray returns null instead of throwing when the bytes are not a
                // decodable image, so onSuccess can receive null; only thrown errors reach the
                // catch below.
                Bitmap bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
                callback.onSuccess(bitmap);
            } catch (Throwable t) {
                t.printStackTrace();
                // Every thrown error, such as a null data array, is reported as the same Counter:
                // code -3, not hidden, not selectable, no name.
                callback.onError(new Counter() {
                    @Override
                    public boolean isHidden() {
                        return false;
                    }

                    @Override
                    public boolean isSelectable() {
                        return false;
                    }

                    @Override
                    public String getName() {
                        return null;
                    }

                    @Override
                    public int getCode() {
                        return -3;
                    }
                });
            }
        }
    }

    public int countImages(String bannerName){
        List<BannerImages> bannerImages = AppPreferences.getInstance().getTutorialData();
        List<ImageUrl> urls = Utils.getBannerImageUrls(bannerImages,bannerName);
        return urls!=null?urls.size():0;
    }

    public void setImageFlag(String bannerName, boolean flag){
        FeatureMap featureMap = AppPreferences.getInstance().getDynamicTutorialListDetails();
        featureMap.getFeatures().get(bannerName).setEnabled(flag);
        AppPreferences.getInstance().setDynamicTutorialListDetails(featureMap);
    }

    /**
     * Falls back to true when no map is stored or when any step throws, as when the banner has no
     * entry. Enabled false with limit 3 gives false; enabled false with limit 0 gives true.
     */
    public boolean isImageFlagged(String bannerName){
        boolean flag = true;
        try {
            FeatureMap featureMap = AppPreferences.getInstance().getDynamicTutorialListDetails();
            if (featureMap != null) {
                flag = featureMap.getFeatures().get(bannerName).isEnabled();
                // A limit of 0 overrides the stored flag; if this lookup throws, the flag already
                // read is returned.
                if(getImageCount(bannerName)==0)
                    return true;
            }
        }
        catch (Throwable t){
            //do nothing
        }
        return flag;
    }

    /**
     * Changes the limit only when the banner has an entry, but stores the map again in either
     * case.
     */
    public void setImageCount(String bannerName, int count){
        FeatureMap featureMap = AppPreferences.getInstance().getDynamicTutorialListDetails();
        if(featureMap.getFeatures().get(bannerName)!=null){
            featureMap.getFeatures().get(bannerName).setLimit(count);
        }
        AppPreferences.getInstance().setDynamicTutorialListDetails(featureMap);
    }

    public int getImageCount(String bannerName){
        return AppPreferences.getInstance().getDynamicTutorialListDetails().getFeatures().get(bannerName)!=null?AppPreferences.getInstance().getDynamicTutorialListDetails().getFeatures().get(bannerName).getLimit():0;
    }
}
