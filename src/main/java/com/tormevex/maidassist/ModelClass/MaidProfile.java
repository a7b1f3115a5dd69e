/*
 * Read-only holder that Gson fills for one maid profile: personal details, all as strings, plus a
 * list of SkillSet entries. The class has no setters, so its values come only from the reply.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The profile object of the maid_profile reply; every value is shown as text.
 */
public class MaidProfile {

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Holds the value of the nationality key, whatever the field and getter names suggest.
     */
    @SerializedName("nationality")
    @Expose
    private String country;

    /**
     * Date of birth, kept as raw text; nothing here parses it as a date.
     */
    @SerializedName("dob")
    @Expose
    private String dob;

    @SerializedName("children")
    @Expose
    private String children;

    /**
     * The JSON key is spelled martial_status, so renaming the annotation would stop this value
     * from being read.
     */
    @SerializedName("martial_status")
    @Expose
    private String martialStatus;

    @SerializedName("religion")
    @Expose
    private String religion;

    /**
     * Held as text, not a number, so it must be parsed before any comparison.
     */
    @SerializedName("experience_years")
    @Expose
    private String experienceYears;

    @SerializedName("height")
    @Expose
    private String height;

    @SerializedName("weight")
    @Expose
    private String weight;

    @SerializedName("profile_picture")
    @Expose
    private String profilePicture;

    /**
     * Null when skill_set is absent, so a caller must check it before iterating.
     */
    @SerializedName("skill_set")
    @Expose
    private List<SkillSet> skillSet = null;


    public String getName() {
        return name;
    }

    public String getCountry() {
        return country;
    }

    public String getDob() {
        return dob;
    }

    public String getChildren() {
        return children;
    }

    public String getMartialStatus() {
        return martialStatus;
    }

    public String getReligion() {
        return religion;
    }

    public String getExperienceYears() {
        return experienceYears;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public List<SkillSet> getSkillSet() {
        return skillSet;
    }

}
