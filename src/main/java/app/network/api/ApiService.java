/*
 * Declares the app's HTTP endpoints as a Retrofit interface in which each method returns an
 * unexecuted Call that the caller runs with execute() or enqueue(). The endpoints cover accounts
 * (login, sign-up, email and password codes), study content (subjects, chapters, notes, quizzes,
 * mock tests), the social feed (posts, votes, comments, saves), and follows, notifications and
 * chat. Most methods take the user's token first and send it unchanged as the Authorization
 * header. The calls that sign in, register, verify email, change or recover a password, and the
 * subscription list send no token at all. Request bodies come from caller-built maps, or from
 * RequestBody parts for multipart uploads.
 */
package app.network.api;

import com.talsalin.beentrance.Model.AdsInfoResponse;
import com.talsalin.beentrance.Model.BasicResponse;
import com.talsalin.beentrance.Model.ChapterListResponse;
import com.talsalin.beentrance.Model.ChatMessagePostResponse;
import com.talsalin.beentrance.Model.ChatMessagesListResponse;
import com.talsalin.beentrance.Model.CouponCodeVerificationResponse;
import com.talsalin.beentrance.Model.FeedDataResponse;
import com.talsalin.beentrance.Model.FeedResponse;
import com.talsalin.beentrance.Model.FollowRequestResponse;
import com.talsalin.beentrance.Model.FollowersResponse;
import com.talsalin.beentrance.Model.HomeAnalyticsResponse;
import com.talsalin.beentrance.Model.BriviDexSubscriptionResponse;
import com.talsalin.beentrance.Model.LoginAuth;
import com.talsalin.beentrance.Model.MockTestCategoryListResponse;
import com.talsalin.beentrance.Model.MockTestQuestionListResponse;
import com.talsalin.beentrance.Model.NewFeedResponse;
import com.talsalin.beentrance.Model.NewUserResponse;
import com.talsalin.beentrance.Model.NotesDataResponse;
import com.talsalin.beentrance.Model.NotificationListResponse;
import com.talsalin.beentrance.Model.Quiz;
import com.talsalin.beentrance.Model.RecentNotesResponse;
import com.talsalin.beentrance.Model.RequestedListResponse;
import com.talsalin.beentrance.Model.SignUpAuth;
import com.talsalin.beentrance.Model.SolutionDataResponse;
import com.talsalin.beentrance.Model.SubjectListResponse;
import com.talsalin.beentrance.Model.UserInfoResponse;

import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path the base URL carries; a base ending in /v1/ still sends login to /api/login at
 * the host root. Each returned Call runs once, so clone it before retrying.
 */
public interface ApiService {
    /**
     * Each map entry becomes one form field. Retrofit throws IllegalArgumentException for a null
     * map, key or value when it builds the request.
     */
    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST("/api/login")
    Call<LoginAuth> login(@FieldMap Map<String, String> loginInfo);


    /**
     * Returns the same LoginAuth type as login, so callers can handle both sign-in routes with one
     * code path.
     */
    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST("/api/social-login")
    Call<LoginAuth> socialLogin(@FieldMap Map<String, String> loginInfo);


    /**
     * The token is sent exactly as passed, so any scheme prefix must already be part of the
     * string. If the value is null, Retrofit leaves the header out.
     */
    @Headers("Accept: application/json")
    @GET("/api/subjects")
    Call<SubjectListResponse> getSubjects(@Header("Authorization") String apiToken);


    /**
     * The int is converted to text and substituted for {subjectId}; 12 requests /api/chapters/12.
     */
    @Headers("Accept: application/json")
    @GET("/api/chapters/{subjectId}")
    Call<ChapterListResponse> getChapters(@Header("Authorization") String apiToken,
                                          @Path("subjectId") int subject_id);

    @Headers("Accept: application/json")
    @GET("/api/user/analytics")
    Call<HomeAnalyticsResponse> getHomeAnalytics(@Header("Authorization") String apiToken);
    

    /**
     * The int fills {topicId}, whatever the Java parameter is called.
     */
    @Headers("Accept: application/json")
    @GET("/api/notes/{topicId}")
    Call<NotesDataResponse> getNotes(@Header("Authorization") String apiToken,
                                     @Path("topicId") int subject_id);


    @Headers("Accept: application/json")
    @GET("/api/solution/{questionId}")
    Call<SolutionDataResponse> getSolution(@Header("Authorization") String apiToken,
                                           @Path("questionId") int question_id);


    /**
     * Posts to the same path that getSavedFeeds reads with GET, and returns the same type as
     * getFeed and createFeed.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/api/user/saved-feeds")
    Call<FeedDataResponse> saveFeed(@Header("Authorization") String apiToken,
                                            @FieldMap Map<String, String> feed_question);


    /**
     * Integer values are written with toString, so a key k mapped to 7 becomes k=7 in the body.
     * The boolean is appended to the URL as ?practice=true or ?practice=false.
     */
    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST("/api/save-mark")
    Call<BasicResponse> saveMark(@Header("Authorization") String apiToken,
                                 @FieldMap Map<String, Integer> ids,
                                 @Query("practice") boolean removeSaved);


    @Headers("Accept: application/json")
    @GET("/api/user")
    Call<UserInfoResponse> getUserInfo(@Header("Authorization") String apiToken);

    @Headers("Accept: application/json")
    @GET("/api/latest-note")
    Call<RecentNotesResponse> getLatestNotes(@Header("Authorization") String apiToken);

    @Headers("Accept: application/json")
    @GET("/api/ads")
    Call<AdsInfoResponse> getAds(@Header("Authorization") String apiToken);

    @Multipart
    @Headers("Accept: application/json")
    @POST("/api/user/profile-image")
    Call<BasicResponse> uploadProfileImage(@Header("Authorization") String apiToken,
                                           @Part MultipartBody.Part image);


    @Headers("Accept: application/json")
    @GET("/api/tests")
    Call<MockTestCategoryListResponse> getMockTestCategories(@Header("Authorization") String apiToken);

    @Headers("Accept: application/json")
    @GET("/api/tests/questions/{testId}")
    Call<MockTestQuestionListResponse> getMockTestQuestions(@Header("Authorization") String apiToken,
                                                            @Path("testId") int testId);

    /**
     * Takes no token, so this request carries no Authorization header.
     */
    @Headers("Accept: application/json")
    @GET("/api/subscriptions")
    Call<BriviDexSubscriptionResponse> getSubscriptions();

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/api/user/use-promo-code")
    Call<CouponCodeVerificationResponse> usePromoCode(@Header("Authorization") String apiToken, @FieldMap Map<String, String> promoCodeInfo);

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/api/code")
    Call<CouponCodeVerificationResponse> verifyCouponCode(@Header("Authorization") String apiToken, @FieldMap Map<String, String> couponInfo);

    /**
     * Shares CouponCodeVerificationResponse with the promo-code and coupon calls above, so one
     * response parser serves all three.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/api/subscription")
    Call<CouponCodeVerificationResponse> createSubscription(@Header("Authorization") String apiToken, @FieldMap Map<String, String> subscriptionInfo);

    /**
     * Sends no Authorization header, so the form fields carry all the request data.
     */
    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST("/api/change-password")
    Call<BasicResponse> changePassword(@FieldMap Map<String, String> changePasswordInfo);

    /**
     * Each list element becomes its own category_ids[] parameter, so [3, 5] sends the name twice,
     * once with 3 and once with 5. Retrofit skips null elements and a null grade, while count is
     * always sent.
     */
    @Headers("Accept: application/json")
    @GET("/api/weekly-quiz")
    Call<Quiz> getWeeklyQuiz(@Header("Authorization") String apiToken,
                             @Query("category_ids[]") List<Integer> categoryIdList,
                             @Query("count") int questionNumbers,
                             @Query("grade") String currentUserClass);

    /**
     * Returns the same Quiz type as getWeeklyQuiz but is filtered by a single category id.
     */
    @Headers("Accept: application/json")
    @GET("/api/practice")
    Call<Quiz> getPracticeQuiz(@Header("Authorization") String apiToken,
                               @Query("category_id") int categoryId);


    /**
     * The test id appears in the path, and each map value is written as a text form field.
     */
    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST("/api/tests/answer/{testId}")
    Call<BasicResponse> submitTestAnswers(@Header("Authorization") String apiToken,
                                          @Path("testId") int testId,
                                          @FieldMap Map<String, Integer> selectedIndices);

    @Headers("Accept: application/json")
    @GET("/api/feeds/delete/{feedId}")
    Call<BasicResponse> deleteFeed(@Header("Authorization") String apiToken,
                                    @Path("feedId") int feed_id);

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/api/report")
    Call<BasicResponse> reportContent(@Header("Authorization") String apiToken,
                                      @FieldMap Map<String, String> reportInfo);


    /**
     * Returns FeedDataResponse, the single-feed type also returned by saveFeed and createFeed.
     */
    @Headers("Accept: application/json")
    @GET("/api/feeds/{feedId}")
    Call<FeedDataResponse> getFeed(@Header("Authorization") String apiToken,
                                   @Path("feedId") int feedId);

    /**
     * The page number goes into ?page=. getSavedFeeds, getFollowingFeeds and getUserFeeds page the
     * same way and share NewFeedResponse.
     */
    @Headers("Accept: application/json")
    @GET("/api/feeds")
    Call<NewFeedResponse> getFeeds(@Header("Authorization") String apiToken,
                                   @Query("page") int page);


    @Headers("Accept: application/json")
    @GET("/api/user/saved-feeds")
    Call<NewFeedResponse> getSavedFeeds(@Header("Authorization") String apiToken,
                                        @Query("page") int page);


    /**
     * searchUsers and browseUsers hit the same endpoint. This one sends only query, and the next
     * sends only page.
     */
    @Headers("Accept: application/json")
    @GET("/api/user/search")
    Call<NewUserResponse> searchUsers(@Header("Authorization") String apiToken,
                                      @Query("query") String username);


    @Headers("Accept: application/json")
    @GET("/api/user/search")
    Call<NewUserResponse> browseUsers(@Header("Authorization") String apiToken,
                                      @Query("page") int page);


    /**
     * Form body built from the map. The result is only a BasicResponse, unlike createFeed, which
     * returns the created feed.
     */
    @FormUrlEncoded
    @POST("/api/feeds/question")
    Call<BasicResponse> postQuestion(@Header("Authorization") String apiToken,
                                      @FieldMap Map<String, String> feed_question);

    /**
     * Returns LoginAuth, the same type as login and socialLogin, not SignUpAuth.
     */
    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST("/api/verify-email")
    Call<LoginAuth> verifyEmail(@FieldMap Map<String, String> emailInfo);

    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST("/api/user/device-token")
    Call<BasicResponse> registerDeviceToken(@Header("Authorization") String apiToken,
                                            @FieldMap Map<String, String> tokenInfo);


    /**
     * Returns SignUpAuth, a different type from the LoginAuth returned by login.
     */
    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST("/api/register")
    Call<SignUpAuth> register(@FieldMap Map<String, String> registerInfo);

    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST("/api/user/notifications/mark-read")
    Call<BasicResponse> markNotificationsRead(@Header("Authorization") String apiToken,
                                              @FieldMap Map<String, String> markAsRead);


    /**
     * Sent as HTTP DELETE. Retrofit percent-encodes the String id, so a slash inside it cannot add
     * a path segment.
     */
    @Headers("Accept: application/json")
    @DELETE("/api/user/notifications/{notificationId}")
    Call<BasicResponse> deleteNotification(@Header("Authorization") String apiToken,
                                              @Path("notificationId") String notificationId);

    /**
     * A bodiless GET that acts on all of the user's notifications at once.
     */
    @Headers("Accept: application/json")
    @GET("/api/user/notifications/clear")
    Call<BasicResponse> clearNotifications(@Header("Authorization") String apiToken);

    @Headers("Accept: application/json")
    @GET("/api/user/notifications")
    Call<NotificationListResponse> getNotifications(@Header("Authorization") String apiToken);



    @Headers("Accept: application/json")
    @GET("/api/feeds/followings")
    Call<NewFeedResponse> getFollowingFeeds(@Header("Authorization") String apiToken,
                                            @Query("page") int page);

    /**
     * Combines a path id with a page query; user 4, page 2 requests /api/feeds/user/4?page=2.
     */
    @Headers("Accept: application/json")
    @GET("/api/feeds/user/{userId}")
    Call<NewFeedResponse> getUserFeeds(@Header("Authorization") String apiToken,
                                       @Path("userId") int user_id,
                                       @Query("page") int page);

    /**
     * Returns FeedResponse, not the paged NewFeedResponse; getMentorFeeds uses the same type.
     */
    @Headers("Accept: application/json")
    @GET("/api/feeds/comments/{feedId}")
    Call<FeedResponse> getFeedComments(@Header("Authorization") String apiToken,
                                       @Path("feedId") int feedId);

    /**
     * None of the three code and password-request calls that follow send a token, so their maps
     * carry all the request data.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/api/new-password-request")
    Call<BasicResponse> requestNewPassword(@FieldMap Map<String, String> forgotPasswordInfo);

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/api/verify-password-code")
    Call<BasicResponse> verifyPasswordCode(@FieldMap Map<String, String> passwordCodeInfo);

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/api/send-code")
    Call<BasicResponse> sendCode(@FieldMap Map<String, String> forgotPassword);


    /**
     * Voting up and voting down use separate endpoints but take the same kind of form map.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/api/feeds/up-vote")
    Call<BasicResponse> upVoteFeed(@Header("Authorization") String apiToken,
                                    @FieldMap Map<String, String> upVoteInfo);


    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/api/feeds/down-vote")
    Call<BasicResponse> downVoteFeed(@Header("Authorization") String apiToken,
                                    @FieldMap Map<String, String> downVoteInfo);

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/api/user/delete-saved-feeds")
    Call<BasicResponse> deleteSavedFeeds(@Header("Authorization") String apiToken,
                                         @FieldMap Map<String, String> feedInfo);


    /**
     * follow and unfollow take the same map shape; only the path differs.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/api/user/follow")
    Call<BasicResponse> followUser(@Header("Authorization") String apiToken,
                                   @FieldMap Map<String, String> followInfo);

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/api/user/unfollow")
    Call<BasicResponse> unfollowUser(@Header("Authorization") String apiToken,
                                   @FieldMap Map<String, String> followInfo);

    /**
     * Posts to /api/user, the path that getUserInfo reads with GET.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/api/user")
    Call<BasicResponse> updateUser(@Header("Authorization") String apiToken,
                                   @FieldMap Map<String, String> userEditInfo);


    @Headers("Accept: application/json")
    @GET("/api/user/followers")
    Call<FollowersResponse> getFollowers(@Header("Authorization") String apiToken);

    @Headers("Accept: application/json")
    @GET("/api/user/followings")
    Call<FollowersResponse> getFollowings(@Header("Authorization") String apiToken);

    /**
     * The String key is percent-encoded into a single path segment. getChatMessages below fills
     * its path the same way.
     */
    @Headers("Accept: application/json")
    @GET("/api/mentor-feeds/{mentorKey}")
    Call<FeedResponse> getMentorFeeds(@Header("Authorization") String apiToken,
                                      @Path("mentorKey") String mentorKey);

    @Headers("Accept: application/json")
    @GET("/api/messages/{mentorKey}")
    Call<ChatMessagesListResponse> getChatMessages(@Header("Authorization") String apiToken,
                                      @Path("mentorKey") String mentorKey);


    /**
     * Combines a multipart body with URL parameters. Each map key names a form-data part, and the
     * image part is skipped when null. Each tag id becomes its own tags[] query parameter, in the
     * Set's iteration order.
     */
    @Multipart
    @Headers("Accept: application/json")
    @POST("/api/feeds")
    Call<FeedDataResponse> createFeed(@Header("Authorization") String api_token,
                                          @PartMap Map<String, RequestBody> feedData,
                                           @Part MultipartBody.Part image,
                                           @Query("tags[]") Set<Integer> tagSet);


    /**
     * Uses the same multipart scheme as createFeed but sends no tags. A null image part is
     * skipped, so only the mapped parts are sent.
     */
    @Multipart
    @Headers("Accept: application/json")
    @POST("/api/message")
    Call<ChatMessagePostResponse> sendChatMessage(@Header("Authorization") String api_token,
                                      @PartMap Map<String, RequestBody> requestBodyMap,
                                      @Part MultipartBody.Part image);


    /**
     * Fetches requests the user has sent; getFollowRequests below fetches requests sent to the
     * user.
     */
    @GET("/api/user/requested")
    @Headers("Accept: application/json")
    Call<RequestedListResponse> getRequestedList(@Header("Authorization") String api_token);

    @GET("/api/user/follow-request")
    @Headers("Accept: application/json")
    Call<FollowRequestResponse> getFollowRequests(@Header("Authorization") String api_token);

    /**
     * Accept, reject and cancel each post one form map named requestId and return BasicResponse;
     * only the path differs.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/api/user/accept-request")
    Call<BasicResponse> acceptFollowRequest(@Header("Authorization") String apiToken,
                                            @FieldMap Map<String, String> requestId);

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/api/user/reject-request")
    Call<BasicResponse> rejectFollowRequest(@Header("Authorization") String apiToken,
                                            @FieldMap Map<String, String> requestId);

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/api/user/cancel-request")
    Call<BasicResponse> cancelFollowRequest(@Header("Authorization") String apiToken,
                                            @FieldMap Map<String, String> requestId);

}
