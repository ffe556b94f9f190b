/*
 * Builds the path HeTongSave + fangshi + "_" + id + ".zip", e.g. fangshi "word" with id 7 ends in
 * "word_7.zip", and creates the save directory if it does not exist.
 */
package com.alvolia.lawyer.customer.utils;

import com.alvolia.lawyer.customer.single.Config;

import java.io.File;

/**
 * 文件路径
 */
public class DownLoadHeTong {


   public static String setWenJianDownLoad(int id,String fangshi){


       //生成文档的路径

       String  filePath = Config.HeTongSave+fangshi+"_"+id+".zip";

         File file = new File(Config.HeTongSave);

           if(!file.exists()) {
               file.mkdir();
           }

          return filePath;

   }

}
