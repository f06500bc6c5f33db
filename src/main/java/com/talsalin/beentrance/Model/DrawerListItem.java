/*
 * A plain value object for one drawer list entry: a title, a drawable resource id and three flags.
 * The four constructors fill progressively more fields and leave the rest at their defaults, and
 * setters let a caller change any field later. It has no Gson annotations.
 */
package com.talsalin.beentrance.Model;

public class DrawerListItem {

    private String title;
    private int imageDrawableResource;
    /**
     * The flags default to false, so the two- and three-argument constructors leave notifiable and
     * enrolled false.
     */
    private boolean drawerSwitch = false;
    private boolean notifiable = false;
    private boolean enrolled = false;


    /**
     * Leaves title null and the drawable resource id at 0.
     */
    public DrawerListItem(){
        super();
    }

    public DrawerListItem(int imageResource, String title) {

        super();
        this.title = title;
        this.imageDrawableResource = imageResource;

    }

    public DrawerListItem(int imageResource, String title,boolean drawerSwitch) {

        super();
        this.title = title;
        this.imageDrawableResource = imageResource;
        this.drawerSwitch = drawerSwitch;

    }

    /**
     * This is the only constructor that sets notifiable and enrolled. Its first argument is the
     * drawable resource id.
     */
    public DrawerListItem(int image, String title, boolean drawerSwitch,boolean notifiable,boolean enrolled){
        super();
        this.title = title;
        this.imageDrawableResource = image;
        this.drawerSwitch = drawerSwitch;
        this.notifiable = notifiable;
        this.enrolled = enrolled;
    }

    public boolean isEnrolled() {
        return enrolled;
    }

    public String getTitle() {
        return title;
    }

    public int getImageDrawableResource() {
        return imageDrawableResource;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageDrawableResource(int imageDrawableResource) {
        this.imageDrawableResource = imageDrawableResource;
    }

    public boolean isDrawerSwitch() {
        return drawerSwitch;
    }

    public void setDrawerSwitch(boolean drawerSwitch) {
        this.drawerSwitch = drawerSwitch;
    }

    public boolean isNotifiable() {
        return notifiable;
    }

    public void setNotifiable(boolean notifiable) {
        this.notifiable = notifiable;
    }

    public void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
    }
}
