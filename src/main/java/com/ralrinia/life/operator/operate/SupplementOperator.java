/*
 * Uploads one or two photos for the card given by mcNo and mcPwd, then applies for a card with an
 * ApplyCardRequest whose first argument lists the returned image ids between @ signs, alongside
 * the address and contact fields the caller fills in. queryMode One sends only the first id and
 * Two sends both; the Two path fails if either upload returns a nonzero code. On success the next
 * page is AKEY_mysupplementactivity with the account summary's card number as its parameter;
 * failures log the relevant server message.
 */
package com.ralrinia.life.operator.operate;

import com.base.hkw.http.FileUploader;
import com.base.hkw.state.ActivityUpdateState;
import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.AccountSummary;
import com.project.clinic.ApplyCardRequest;
import com.project.clinic.UploadImageRequest;
import com.project.clinic.UploadImageResponse;

public class SupplementOperator extends ActivityUpdateState
{
    /**
     * Package-visible and kept between calls; only the One branch assigns it, and the fallback
     * check below reads it.
     */
    ApplyCardRequest supplementRequest;
    private UploadImageRequest sessionRequest;
    public String addressee;
    public String district;
    public String addresseeContact;
    public String verifyCode;
    public String cardBalance;
    public String memberId;
    public String mobilePhone;
    public String postcode;
    public String city;
    public String address;
    public String province;
    /**
     * Starts as an empty string, which falls through to the supplementRequest check unless set to
     * One or Two.
     */
    public String queryMode;
    public String mcPwd;
    public String mcNo;
    public byte[] photoOne;
    public byte[] photoTwo;
    private String sessionToken;
    public byte[] encryptedKey;

    public SupplementOperator()
    {
        queryMode = "";
        photoOne = null;
        photoTwo = null;
        sessionToken = "";
        encryptedKey = null;
        super.showProgress = false;
        super.refreshAfter = true;
    }

    @Override
    public boolean execute(ProjectApplication application, AppState state, Object serverConnect)
    {
        ServerConnectManager mgr = (ServerConnectManager) serverConnect;
        AccountSummary summary = mgr.getHandler();
        sessionRequest = new UploadImageRequest();
        sessionRequest.setCard(mcNo, mcPwd);
        // photoOne is uploaded first, before queryMode is looked at; its code, root and message
        // are kept for the branches below.
        String responseText = FileUploader.upload(sessionRequest.getUrl(), photoOne);
        sessionRequest.parse(responseText);
        UploadImageResponse resp_Supple = (UploadImageResponse) sessionRequest.response;
        int returnCode = resp_Supple.code;
        String key_id = resp_Supple.root;
        String message = resp_Supple.message;


        if (returnCode == 0)
        {
            if (queryMode.equals("Two"))
            {
                // The same UploadImageRequest serves the second photo, with setCard called again
                // first.
                sessionRequest.setCard(mcNo, mcPwd);
                responseText = FileUploader.upload(sessionRequest.getUrl(), photoTwo);
                sessionRequest.parse(responseText);
                UploadImageResponse secondResp = (UploadImageResponse) sessionRequest.response;
                // code and id are read through the response object obtained after the second upload
                int secondCode = secondResp.code;
                String secondKeyId = secondResp.root;
                String secondMessage = secondResp.message;

                if (secondCode == 0)
                {
                    ApplyCardRequest applyRequest = new ApplyCardRequest();
                    // Example: first id 17 and second id 18 give @17@18@.
                    applyRequest.setApplication("@" + key_id + "@" + secondKeyId + "@", mobilePhone, cardBalance, memberId, addressee, addresseeContact, province, city, district, address, postcode, mcPwd, verifyCode);
                    try
                    {
                        mgr.doHttpPost(applyRequest.getUrl(), applyRequest.buildParams(), applyRequest);
                    }
                    catch (Exception ex)
                    {
                        // The exception is printed and not rethrown, so applyRequest.response.code
                        // below still decides the outcome.
                        ex.printStackTrace();
                    }
                    if (applyRequest.response.code == 0)
                    {
                        super.nextPage = "AKEY_mysupplementactivity";
                        // nextParam is the card number from the AccountSummary fetched at the top
                        // of execute.
                        super.nextParam = summary.cardNo + "";
                        state.logEvent(1, this.getClass().getName(), applyRequest.response.message, true, false);
                        return true;
                    }
                    else
                    {
                        state.logEvent(1, this.getClass().getName(), applyRequest.response.message, true, false);
                        return false;
                    }
                }
                else
                {
                    // A failed second upload logs that upload's message, not the first one's.
                    state.logEvent(1, this.getClass().getName(), secondMessage, true, false);
                    return false;
                }
            }
            if (queryMode.equals("One"))
            {
                supplementRequest = new ApplyCardRequest();
                // Example: first id 17 gives @17@.
                supplementRequest.setApplication("@" + key_id + "@", mobilePhone, cardBalance, memberId, addressee, addresseeContact, province, city, district, address, postcode, mcPwd, verifyCode);
                try
                {
                    mgr.doHttpPost(supplementRequest.getUrl(), supplementRequest.buildParams(), supplementRequest);
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
                if (supplementRequest.response.code == 0)
                {
                    super.nextPage = "AKEY_mysupplementactivity";
                    super.nextParam = summary.cardNo + "";
                    state.logEvent(1, this.getClass().getName(), supplementRequest.response.message, true, false);
                    return true;
                }
                else
                {
                    state.logEvent(1, this.getClass().getName(), supplementRequest.response.message, true, false);
                    return false;
                }
            }
            // Any other queryMode lands here: a null supplementRequest logs the first upload's
            // message and fails, while one left from an earlier One run on this instance has its
            // response code decide the result.
            if (supplementRequest == null)
            {
                state.logEvent(1, this.getClass().getName(), message, true, false);
                return false;
            }
            if (supplementRequest.response.code == 0)
            {
                super.nextPage = "AKEY_mysupplementactivity";
                super.nextParam = summary.cardNo + "";
                state.logEvent(1, this.getClass().getName(), supplementRequest.response.message, true, false);
                return true;
            }
            else
            {
                state.logEvent(1, this.getClass().getName(), supplementRequest.response.message, true, false);
                return false;
            }
        }
        else
        {
            // A nonzero first upload code ends here, whatever queryMode is.
            state.logEvent(1, this.getClass().getName(), message, true, false);
            return false;
        }
    }
}
