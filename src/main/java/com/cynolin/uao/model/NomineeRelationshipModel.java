package com.cynolin.uao.model;

import hh.c_2;

/**
 * Package-private option entry for a relationship choice; every field is boxed or an object and
 * may be null.
 */
class NomineeRelationshipModel {
@c_2("Disabled")
private Boolean disabled;
@c_2("Group")
private Object group;
@c_2("Selected")
private Boolean selected;
@c_2("Tags")
private Object tags;
@c_2("Text")
private String text;
@c_2("Value")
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
