/*
 * Holds a team-list reply: totalProperty is the count read by TeamListRequest.parse, rawList is
 * the list text, and teams holds the parsed ExamDetailInfo entries.
 */
package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

import java.util.ArrayList;

public class TeamListResult extends BaseResponse{
    public int totalProperty;
    public String rawList;
    final TeamListRequest owner;
    public ArrayList teams = new ArrayList();
    
    public TeamListResult(TeamListRequest owner){
        this.owner = owner;
    }
    
    /**
     * Appends totalProperty to the base text, e.g. "..., totalProperty= 42".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(String.valueOf(super.toString()));
        sb.append(", totalProperty= ");
        sb.append(totalProperty);
        return sb.toString();
    }
}
