/*
 * One Gson-mapped record reused for several kinds of feed entries. It holds article fields (title,
 * synopsis, image_url), ad fields (ad_image, ad_link, hits, expires_at), a question, comment and
 * reply counts, like and saved state, author details, and a nested list of comments of the same
 * type. Which fields are filled depends on the JSON each entry came from, and a string read from
 * the type key sits beside them. MentorArticleAdapter reads title, synopsis, imageUrl,
 * commentsCount, liked and upvote from it, and its updateLikeState writes upVote and liked back.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FeedData implements Serializable {

    public ImageDimension getImageDimension() {
        return imageDimension;
    }
    public String getFeed() {
        return feed;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public int getId() {
        return id;
    }


    public boolean isArticle() {
        return article;
    }

    public String getAdImage() {
        return adImage;
    }

    public int getHits() {
        return hits;
    }

    public int getOrder() {
        return order;
    }

    public String getAdLink() {
        return adLink;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setFeed(String feed) {
        this.feed = feed;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public void setExpiresAt(String expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageDimension(ImageDimension imageDimension) {
        this.imageDimension = imageDimension;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Returns the boxed value, which is null when the liked key was absent, and
     * MentorArticleAdapter unboxes it into a boolean.
     */
    public Boolean getLiked() {
        return liked;
    }

    public int getUpVote() {
        return upVote;
    }

    @SerializedName("id")
    private int id;


    private boolean article;

    /**
     * The formatted_created_at key fills createdAt, while updatedAt reads the updated_at key.
     */
    @SerializedName("formatted_created_at")
    private String createdAt;

    @SerializedName("user")
    private UserData userData;

    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    @SerializedName("updated_at")
    private String updatedAt;


    public Boolean getSaved() {
        return saved;
    }

    public void setSaved(Boolean saved) {
        this.saved = saved;
    }

    public QuestionModel getQuestion() {
        return question;
    }

    public void setQuestion(QuestionModel question) {
        this.question = question;
    }


    @SerializedName("type")
    private String type;


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * A null imageUrl makes MentorArticleAdapter hide the cover image.
     */
    @SerializedName("image_url")
    private String imageUrl;

    private String title;

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
    }

    public void setUpVote(int upVote) {
        this.upVote = upVote;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
    }

    public void setArticle(boolean article) {
        this.article = article;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }


    @SerializedName("feed")
    private String feed;

    private String synopsis;


    @SerializedName("liked")
    private Boolean liked;

    /**
     * upvote is kept as an int and defaults to 0, and setUpVote is how a changed like count is
     * stored back.
     */
    @SerializedName("upvote")
    private int upVote;

    @SerializedName("saved")
    private Boolean saved;

    @SerializedName("question")
    private QuestionModel question;

    @SerializedName("hits")
    private int hits;

    @SerializedName("order")
    private int order;

    @SerializedName("ad_link")
    private String adLink;

    @SerializedName("expires_at")
    private String expiresAt;

    /**
     * The key is matched exactly as written, image_dimesion, so a JSON object under a differently
     * spelled key leaves this null.
     */
    @SerializedName("image_dimesion")
    private ImageDimension imageDimension;

    @SerializedName("ad_image")
    private String adImage;

    @SerializedName("user_type")
    private String userType;

    @SerializedName("user_id")
    private int userId;

    /**
     * parent_id is a String here, whereas ChapterListData reads its parent_id as an int.
     */
    @SerializedName("parent_id")
    private String parentId;

    @SerializedName("mentor_type")
    private String mentorType;

    @SerializedName("replies_count")
    private int repliesCount;

    /**
     * MentorArticleAdapter shows this with a Comment or Comments label. It is a stored count, not
     * the size of the comments list.
     */
    @SerializedName("comments_count")
    private int commentsCount;

    @SerializedName("is_edited")
    private boolean edited;

    /**
     * Nested entries use this same class, so a comment can itself carry comments. The list is null
     * when the key is absent.
     */
    @SerializedName("comments")
    private List<FeedData> comments;

    /**
     * Uses the same query_reply key as ChatMessage's mentorReply.
     */
    @SerializedName("query_reply")
    private String mentorReply;

    @SerializedName("speciality")
    private String speciality;



    public String getSpeciality() {
        return speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public int getCommentsCount() {
        return commentsCount;
    }



    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getMentorType() {
        return mentorType;
    }

    public void setMentorType(String mentorType) {
        this.mentorType = mentorType;
    }

    public int getRepliesCount() {
        return repliesCount;
    }

    public void setRepliesCount(int repliesCount) {
        this.repliesCount = repliesCount;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public boolean isEdited() {
        return edited;
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    public List<FeedData> getComments() {
        return comments;
    }

    public void setComments(List<FeedData> comments) {
        this.comments = comments;
    }

    public String getMentorReply() {
        return mentorReply;
    }

    public void setMentorReply(String mentorReply) {
        this.mentorReply = mentorReply;
    }


}
