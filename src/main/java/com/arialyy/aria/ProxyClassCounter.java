/*
 * Maps task kinds to sets of class names. Only "download" is filled, with one activity class name,
 * so the other three getters return null because HashMap.get gives null for an absent key.
 */
package com.arialyy.aria;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ProxyClassCounter {
  private Map<String, Set<String>> typeMapping = new HashMap<>();

  public ProxyClassCounter() {
    
    Set<String> downloadMapping = new HashSet<>();
        downloadMapping.add("com.alvolia.lawyer.customer.personactivity.DownloadContractDetailActivty");
    typeMapping.put("download", downloadMapping);
    
  }

  public final Set<String> getDownloadCounter() {
    // Returns the live set stored in the map, not a copy.
    return typeMapping.get("download");
  }

  public final Set<String> getUploadCounter() {
    return typeMapping.get("upload");
  }

  public final Set<String> getDownloadGroupCounter() {
    return typeMapping.get("downloadGroup");
  }

  public final Set<String> getDownloadGroupSubCounter() {
    return typeMapping.get("downloadGroupSub");
  }
}
