/*
 * Wraps the notification endpoints of the host from ApiManager.Companion.getGoHost(): two reads of
 * the notice list, a read of the member's notice settings, and a PUT that writes those settings
 * back. Each public method builds a Retrofit Call on the shared service proxy and hands it, with
 * the caller's continuation, to CommonUtilsKt.await. It returns whatever that gives back, which is
 * how a Kotlin suspend function looks from Java. Settings are read and written as the same
 * NoticeSetData type, so a fetched object can go straight back into setNoticeOption.
 * NotificationData describes one list entry, and NoticeSetItem pairs a result with a type.
 */
package ai.dranenor.app.retrofit.apirequest;

import ai.dranenor.app.retrofit.ApiManager;
import ai.dranenor.app.ui.fragment.NoticeSetData;
import ai.dranenor.app.utils.CommonUtilsKt;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public final class NotificationApi {
    public static final NotificationApi INSTANCE = new NotificationApi();
    /**
     * Built once, when the class is initialized, and the host is read at that moment; every later
     * call reuses this proxy and that host.
     */
    private static final Service service = ApiManager.Companion.getRetrofitClient(ApiManager.Companion.getGoHost()).create(Service.class);

    private NotificationApi() {
    }

    /**
     * Reads the first page: only limit goes on the query, with no lastTime or type.
     */
    @Nullable
    public final Object getNotificationData(@NotNull String mid, int limit,
                                            @NotNull Continuation<? super JsonObject> continuation) {
        return CommonUtilsKt.await(
                service.getNotificationData(mid, limit),
                continuation
        );
    }

    /**
     * Reads a further page from the same notice/{mid} path. lastTime is the cursor, which per the
     * NotificationData comment is the sharePm.value of an entry already held, and type is sent as
     * its own query next to limit.
     */
    @Nullable
    public final Object getNotificationData(@NotNull String mid, int limit, @NotNull String lastTime, @NotNull String type,
                                            @NotNull Continuation<? super JsonObject> continuation) {
        return CommonUtilsKt.await(
                service.getNotificationData(mid, limit, lastTime, type),
                continuation
        );
    }

    /**
     * Reads the settings of member mid as a NoticeSetData through GET member/{mid}/notice.
     */
    @Nullable
    public final Object getNoticeSetData(@NotNull String mid,
                                         @NotNull Continuation<? super NoticeSetData> continuation) {
        return CommonUtilsKt.await(
                service.getNoticeSet(mid),
                continuation
        );
    }

    /**
     * The body type is the fragment's NoticeSetData, the same class the GET answers with.
     */
    @Nullable
    public final Object setNoticeOption(@NotNull String mid, @NotNull NoticeSetData noticeSetData,
                                        @NotNull Continuation<? super ApiManager.CommonResponse> continuation) {
        return CommonUtilsKt.await(
                service.setNoticeOption(mid, noticeSetData),
                continuation
        );
    }

    /**
     * Retrofit builds each request from these annotations, and relative paths resolve against the
     * base URL of the client made for getGoHost.
     */
    public interface Service {
        /**
         * 获取通知消息数据
         */
        @GET("notice/{mid}?")
        Call<JsonObject> getNotificationData(
                @Path("mid") String mid,
                @Query("limit") int limit);

        /**
         * Same path as the two-argument form; lastTime and type become extra query parameters
         * after limit.
         */
        @GET("notice/{mid}?")
        Call<JsonObject> getNotificationData(
                @Path("mid") String mid,
                @Query("limit") int limit,
                @Query("lastTime") String lastTime,
                @Query("type") String type);

        /**
         * 获取通知设置数据
         */
        @GET("member/{mid}/notice")
        Call<NoticeSetData> getNoticeSet(
                @Path("mid") String mid);

        /**
         * 更新NoticeSet
         */
        @PUT("member/{mid}/notice")
        Call<ApiManager.CommonResponse> setNoticeOption(
                @Path("mid") String mid,
                @Body NoticeSetData body);
    }

    /**
     * Pair that Gson reads and writes under the keys result and type; equals and hashCode both use
     * the two fields.
     */
    public static final class NoticeSetItem {
        @SerializedName("result")
        private int result;
        @SerializedName("type")
        private int type;

        public NoticeSetItem(int result, int type) {
            this.result = result;
            this.type = type;
        }

        public int getResult() {
            return this.result;
        }

        public int getType() {
            return this.type;
        }

        public String toString() {
            return "NoticeSetItem(result=" + this.result + ", type=" + this.type + ")";
        }

        public int hashCode() {
            // Example: result 1 and type 2 give 1*31+2 = 33. Large values wrap around in int
            // arithmetic, which hashCode allows.
            return this.result * 31 + this.type;
        }

        /**
         * The same object returns true at once. Otherwise o must be a NoticeSetItem with equal
         * result and equal type, so (1,2) equals (1,2) but not (1,3); null fails the instanceof
         * test and gives false.
         */
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof NoticeSetItem) {
                    NoticeSetItem item = (NoticeSetItem) o;
                    if (this.result == item.result) {
                        return this.type == item.type;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /** One notification of the list; sharePm.value is its paging cursor (lastTime). */
    public static class NotificationData {
        public String title;
        public String content;
        /**
         * Left null by Gson when an entry's JSON has no sharePm, so check it before reading the
         * paging cursor.
         */
        public SharePm sharePm;

        public static class SharePm {
            public String value;
        }
    }
}
