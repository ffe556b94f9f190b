/*
 * Stand-in for Aria 3.x (com.arialyy.aria.core.upload.UploadEntity), needed by the committed AbsUploadTarget copy.
 * Aria keeps entities in its database; this stand-in has none, so update() stores nothing. Its key is the file path.
 */
package com.arialyy.aria.core.upload;

import com.arialyy.aria.core.inf.AbsNormalEntity;

public class UploadEntity extends AbsNormalEntity {
    private String url;
    private String filePath;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void update() {
    }

    public String getFilePath() {
        return filePath;
    }

    public String getKey() {
        return filePath;
    }
}
