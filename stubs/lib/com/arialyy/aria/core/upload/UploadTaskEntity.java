/*
 * Stand-in for Aria 3.x (com.arialyy.aria.core.upload.UploadTaskEntity): type bound of the committed AbsUploadTarget copy.
 */
package com.arialyy.aria.core.upload;

public class UploadTaskEntity {
}
