package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Market text along with its brokerage groups. Title, type and value are all kept as strings, and
 * no numeric parsing happens here.
 */
public class Brokerage {

  /**
   * Stays null when the key is missing from the payload, so read it with a null check.
   */
  @SerializedName( value = "Groups", alternate = "groups")
  private List<Group> groups;
  @SerializedName( value = "Market", alternate = "market")
  private String market;


  /**
   * @return The groups
   */
  public List<Group> getGroups() {
    return groups;
  }

  /**
   * @param groups The Groups
   */
  public void setGroups(List<Group> groups) {
    this.groups = groups;
  }

  /**
   * @return The market
   */
  public String getMarket() {
    return market;
  }

  /**
   * @param market The Market
   */
  public void setMarket(String market) {
    this.market = market;
  }


  /**
   * Static, so Gson can build it without an enclosing Brokerage.
   */
  public static class Group {

    @SerializedName( value = "Title", alternate = "title")
    private String title;
    @SerializedName( value = "Type", alternate = "type")
    private String type;
    @SerializedName( value = "Value", alternate = "value")
    private String value;


    /**
     * @return The title
     */
    public String getTitle() {
      return title;
    }

    /**
     * @param title The Title
     */
    public void setTitle(String title) {
      this.title = title;
    }

    /**
     * @return The type
     */
    public String getType() {
      return type;
    }

    /**
     * @param type The Type
     */
    public void setType(String type) {
      this.type = type;
    }

    /**
     * @return The value
     */
    public String getValue() {
      return value;
    }

    /**
     * @param value The Value
     */
    public void setValue(String value) {
      this.value = value;
    }

  }
}
