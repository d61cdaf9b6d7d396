/*
 * Mirrors one entry of a selectable option list read from JSON, with its display text, its value
 * and its flags. The class is package-private, so only code in this package can use it.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

class NomineeRelationshipModel {
/**
 * Boxed Booleans stay null when a key is absent, so test for null before unboxing.
 */
@SerializedName("Disabled")
private Boolean disabled;
@SerializedName("Group")
private Object group;
@SerializedName("Selected")
private Boolean selected;
@SerializedName("Tags")
private Object tags;
@SerializedName("Text")
private String text;
@SerializedName("Value")
private String value;

public NomineeRelationshipModel() {
}

public Boolean getDisabled() {
return disabled;
}

public void setDisabled(Boolean disabled) {
this.disabled = disabled;
}

public Object getGroup() {
return group;
}

public void setGroup(Object group) {
this.group = group;
}

public Boolean getSelected() {
return selected;
}

public void setSelected(Boolean selected) {
this.selected = selected;
}

public Object getTags() {
return tags;
}

public void setTags(Object tags) {
this.tags = tags;
}

public String getText() {
return text;
}

public void setText(String text) {
this.text = text;
}

public String getValue() {
return value;
}

public void setValue(String value) {
this.value = value;
}

}
