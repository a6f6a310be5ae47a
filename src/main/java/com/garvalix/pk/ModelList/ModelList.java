/*
 * Holds one list entry: a name, makaMedia, verse count, Urdu text and audio path, all as strings
 * with plain getters and setters. AudioListAdapter shows the name, Urdu text and verses and
 * resolves audioUrl. Helper.showData fills only makaMedia and verses from its database columns and
 * leaves the other fields empty.
 */
package com.garvalix.pk.ModelList;

public class ModelList {
    String names, makaMedia, Verses;
    String urduText;

    public String getNames() {
        return names;
    }

    String audioUrl;

    /**
     * Callers pass the arguments by position in this order: names, makaMedia, verses, urduText,
     * audioUrl. For example, Helper passes ("", audioname, audio, "", ""), so swapping parameters
     * silently misplaces data.
     */
    public ModelList(String names, String makaMedia, String verses, String urduText, String audioUrl) {
        this.names = names;
        this.makaMedia = makaMedia;
        Verses = verses;
        this.urduText = urduText;
        this.audioUrl = audioUrl;
    }


    public void setNames(String names) {
        this.names = names;
    }

    public String getMakaMedia() {
        return makaMedia;
    }
    public void setMakaMedia(String makaMedia) {
        this.makaMedia = makaMedia;
    }

    public String getVerses() {
        return Verses;
    }

    public void setVerses(String verses) {
        Verses = verses;
    }

    public String getUrduText() {
        return urduText;
    }

    public void setUrduText(String urduText) {
        this.urduText = urduText;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

}
