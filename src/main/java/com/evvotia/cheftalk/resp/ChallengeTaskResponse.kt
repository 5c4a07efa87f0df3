/*
 * Groups a popup flag with sign-in, cooking level and task data, each defaulting to an empty
 * instance.
 */
package com.evvotia.cheftalk.resp

data class ChallengeTaskResponse(
    var popUp: Boolean? = null,
    var adamSignInBo: SignResponse? = SignResponse(),
    var memberCookLevelBo: MemberCookLevelBo? = MemberCookLevelBo(),
    var taskListWebNewBo: CompleteMissionBean? = CompleteMissionBean()
)
