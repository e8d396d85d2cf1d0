package com.project.hkw.api.response;

/**
 * Response carrying the single count returned in "root".
 */
public class MessageCountResponse extends BaseResponse{
     /**
      * Holds the count only when code is 0. Otherwise it keeps the default 0.
      */
     public int root;

     public String toString() {
          StringBuilder b = new StringBuilder();
          b.append(super.toString());
          b.append(", root= ").append(this.root);
          return b.toString();
     }
}
