/*
 * Uploads up to two photos for the card given by mcNo and mcPwd, then sends an
 * EditAdditionalCardRequest whose first argument joins image ids and selected ids between @ signs,
 * along with the address, contact and verification fields the caller sets first. queryMode picks
 * the id string: Two uses both uploaded ids, One uses the first uploaded id plus the first
 * selected id, and any other value uses only selected ids. On code 0 the next page is
 * AKEY_mysupplementactivity with the account summary's card number; failures log the response
 * message, while a posting exception is printed and returns false.
 */
package com.ralrinia.life.operator.operate;

import com.base.hkw.http.FileUploader;
import com.base.hkw.state.ActivityUpdateState;
import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.AccountSummary;
import com.project.clinic.EditAdditionalCardRequest;
import com.project.clinic.UploadImageRequest;
import com.project.clinic.UploadImageResponse;

import java.util.List;

public class SupplementListOperator extends ActivityUpdateState
{
    /**
     * Private and starts at 0; execute only reads it, in the Two branch.
     */
    private int listMode;
    private UploadImageRequest listSessionRequest;
    private EditAdditionalCardRequest listRequest;
    public String addressee;
    public String district;
    public String addresseeContact;
    public String cardId;
    public String verifyCode;
    public String cardBalance;
    public String memberId;
    public String mobilePhone;
    public String postcode;
    public String city;
    public String address;
    public String province;
    public String mcPwd;
    /**
     * Compared with equals against "Two" and "One"; its initial empty string selects the
     * selected-ids-only path.
     */
    public String queryMode;
    public String mcNo;
    /**
     * Entries are cast to String and at most the first two are read; a One request reads only the
     * first.
     */
    public List selectedIds;
    public byte[] photoOne;
    public byte[] photoTwo;
    /**
     * Set from the root of the first and second upload responses; when no upload sets them they
     * stay empty, leaving an empty slot between @ signs.
     */
    private String supplementIdOne;
    private String supplementIdTwo;

    public SupplementListOperator()
    {
        supplementIdOne = "";
        supplementIdTwo = "";
        queryMode = "";
        photoOne = null;
        photoTwo = null;
        super.showProgress = false;
        super.refreshAfter = true;
    }

    @Override
    public boolean execute(ProjectApplication application, AppState state, Object serverConnect)
    {
        ServerConnectManager mgr = (ServerConnectManager) serverConnect;
        AccountSummary summary = mgr.getHandler();

        listSessionRequest = new UploadImageRequest();
        listSessionRequest.setCard(mcNo, mcPwd);
        // Without photoOne nothing is uploaded and supplementIdOne stays empty; a nonzero upload
        // code stops here with the server's message logged.
        if (photoOne != null)
        {
            String responseText = FileUploader.upload(listSessionRequest.getUrl(), photoOne);
            listSessionRequest.parse(responseText);
            UploadImageResponse resp = (UploadImageResponse) listSessionRequest.response;
            int returnCode = resp.code;
            if (returnCode != 0)
            {
                state.logEvent(1, this.getClass().getName(), resp.message, true, false);
                return false;
            }
            supplementIdOne = resp.root;
            String message = resp.message;
        }
        // With listMode at 0 this block always returns, so the One and selected-ids paths below
        // never run for Two.
        if (queryMode.equals("Two"))
        {
            // A null photoTwo skips the upload and leaves supplementIdTwo empty, giving for
            // example @17@@.
            if (photoTwo != null)
            {
                listSessionRequest.setCard(mcNo, mcPwd);
                String responseText = FileUploader.upload(listSessionRequest.getUrl(), photoTwo);
                listSessionRequest.parse(responseText);
                UploadImageResponse resp = (UploadImageResponse) listSessionRequest.response;
                int returnCode = resp.code;
                supplementIdTwo = resp.root;
                String message = resp.message;
            }
            if (listMode == 0)
            {
                listRequest = new EditAdditionalCardRequest();
                // Example: upload ids 17 and 18 give @17@18@.
                listRequest.setApplyInfo("@" + supplementIdOne + "@" + supplementIdTwo + "@", mobilePhone, cardBalance, memberId, addressee, addresseeContact, province, city, district, address, postcode, mcPwd, cardId, verifyCode);
                try
                {
                    mgr.doHttpPost(listRequest.getUrl(), listRequest.toQueryString(), listRequest);
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    return false;
                }

                if (listRequest.response.code == 0)
                {
                    super.nextPage = "AKEY_mysupplementactivity";
                    super.nextParam = summary.cardNo + "";
                    state.logEvent(1, this.getClass().getName(), listRequest.response.message, true, false);
                    return true;
                }
                else
                {
                    state.logEvent(1, this.getClass().getName(), listRequest.response.message, true, false);
                    return false;
                }
            }
        }
        if (queryMode.equals("One"))
        {
            listRequest = new EditAdditionalCardRequest();
            // Example in One mode: upload id 17 and selected ids [5, 9] give @17@5@; with no
            // selected ids it is @17@.
            if (selectedIds.size() >= 1)
                listRequest.setApplyInfo("@" + supplementIdOne + "@" + (String) selectedIds.get(0) + "@", mobilePhone, cardBalance, memberId, addressee, addresseeContact, province, city, district, address, postcode, mcPwd, cardId, verifyCode);
            else
                listRequest.setApplyInfo("@" + supplementIdOne + "@", mobilePhone, cardBalance, memberId, addressee, addresseeContact, province, city, district, address, postcode, mcPwd, cardId, verifyCode);
            try
            {
                mgr.doHttpPost(listRequest.getUrl(), listRequest.toQueryString(), listRequest);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                return false;
            }
        }
        else if (selectedIds.size() >= 1)
        {
            // One id gives @5@, and two or more give @5@9@ from the first two entries only.
            if (selectedIds.size() == 1)
            {
                listRequest = new EditAdditionalCardRequest();
                listRequest.setApplyInfo("@" + (String) selectedIds.get(0) + "@", mobilePhone, cardBalance, memberId, addressee, addresseeContact, province, city, district, address, postcode, mcPwd, cardId, verifyCode);
            }
            else
            {
                listRequest = new EditAdditionalCardRequest();
                listRequest.setApplyInfo("@" + (String) selectedIds.get(0) + "@" + (String) selectedIds.get(1) + "@", mobilePhone, cardBalance, memberId, addressee, addresseeContact, province, city, district, address, postcode, mcPwd, cardId, verifyCode);
            }
            try
            {
                mgr.doHttpPost(listRequest.getUrl(), listRequest.toQueryString(), listRequest);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                return false;
            }
        }
        // Shared result check for the One and selected-ids paths; code 0 routes to the supplement
        // page, any other code logs the message and returns false.
        if (listRequest.response.code == 0)
        {
            super.nextPage = "AKEY_mysupplementactivity";
            super.nextParam = summary.cardNo + "";
            state.logEvent(1, this.getClass().getName(), listRequest.response.message, true, false);
            return true;
        }
        else
        {
            state.logEvent(1, this.getClass().getName(), listRequest.response.message, true, false);
            return false;
        }
    }
}
