/*
 * Holds one chat message as read by Gson: sender type and id, chat id, message text, an optional
 * image string, timestamps, a time string and a reply text, all kept as strings.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatMessage implements Serializable {

    private String sender_type;
    private String id;
    private String image;
    private String message;
    private String sender_id;
    private String chat_id;
    private String created_at;
    private String updated_at;
    /**
     * time is a separate string from created_at and updated_at, and nothing here derives one from
     * the others.
     */
    private String time;

    /**
     * This is the only renamed field: it reads the query_reply key, the same key that FeedData
     * maps to its own mentorReply.
     */
    @SerializedName("query_reply")
    private String mentorReply;

    public String getSender_type() {
        return sender_type;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }


    public String getMessage() {
        return message;
    }

    public String getSender_id() {
        return sender_id;
    }

    public String getChat_id() {
        return chat_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setSender_type(String sender_type) {
        this.sender_type = sender_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public void setChat_id(String chat_id) {
        this.chat_id = chat_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }


    public String getTime() {
        return time;
    }

    public String getMentorReply() {
        return mentorReply;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setMentorReply(String mentorReply) {
        this.mentorReply = mentorReply;
    }
}
