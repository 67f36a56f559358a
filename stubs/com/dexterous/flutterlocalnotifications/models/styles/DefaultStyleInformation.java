// Stand-in for com.dexterous.flutterlocalnotifications.models.styles.DefaultStyleInformation (flutter_local_notifications model).
package com.dexterous.flutterlocalnotifications.models.styles;

public class DefaultStyleInformation extends StyleInformation {
    public Boolean htmlFormatTitle;
    public Boolean htmlFormatBody;

    public DefaultStyleInformation(Boolean htmlFormatTitle, Boolean htmlFormatBody) {
        this.htmlFormatTitle = htmlFormatTitle;
        this.htmlFormatBody = htmlFormatBody;
    }
}
