/*
 * Callback interface that passes a ProfileDto to implementers through completeLogin.
 */
package com.sellator.Protocols;

import com.sellator.ServerAPI.Dto.ProfileDto;

public interface AuthorizationDelegate {
    void completeLogin(ProfileDto profile);
}
