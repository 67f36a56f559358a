// Stand-in for com.dexterous.flutterlocalnotifications.models.styles.DefaultStyleInformation (flutter_local_notifications model).
package com.dexterous.flutterlocalnotifications.models.styles;

public class DefaultStyleInformation extends StyleInformation {
    public Boolean htmlFormatTitle;
    public Boolean htmlFormatContent;

    public DefaultStyleInformation(Boolean htmlFormatTitle, Boolean htmlFormatContent) {
        this.htmlFormatTitle = htmlFormatTitle;
        this.htmlFormatContent = htmlFormatContent;
    }
}
