/*
 * Fetches the signed-in user's assigned agent through the post-connection repository and caches
 * the first active assignment's details there. It clears that cache when there is no active
 * assignment. mIsAgentAssignedPreviously holds the last known state, and a connected-agent
 * analytics event is sent only when a response flips it. setUserStore must be called before
 * fetchAssignedAgentDetails, because the fetch dereferences mUserStore. The request is subscribed
 * on the io scheduler, and caching and the update callback run on the main thread.
 */
package com.belvelix.realtor.assignedagent.manager;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.apollographql.apollo3.api.ApolloResponse;
import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.androidlib.util.Phone;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor.assignedagent.R;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor.queries.GetAgentAssignedQuery;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.settings.UserStore;
import com.belvelix.realtor_core.utils.OptionalCompat;
import com.belvelix.realtor_core.utils.Strings;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;

public class AssignedAgentManager {

  private IPostConnectionRepository postConnectionRepository;
  /**
   * Held weakly, so getContext falls back to the application context once the caller's context is
   * collected.
   */
  private WeakReference<Context> mContextReference;
  private Context mApplicationContext;
  /**
   * Seeded from the user store and repository, then updated by each response.
   */
  private boolean mIsAgentAssignedPreviously;
  /**
   * Null until setUserStore is called.
   */
  private UserStore mUserStore;

  public AssignedAgentManager(Context context,
                              IPostConnectionRepository postConnectionRepository) {

    mContextReference = new WeakReference<>(context);
    mApplicationContext = context.getApplicationContext();
    this.postConnectionRepository = postConnectionRepository;
  }

  /**
   * Writes repository state for one response. With no active assignment it clears everything.
   * Otherwise it stores the id, name, broker, email and phone.
   */
  private void cacheAssignedAgentInformation(ApolloResponse<GetAgentAssignedQuery.Data> responseData) {

    Context context = getContext();
    GetAgentAssignedQuery.Assignment assignment = getActiveAgent(responseData);

    if (assignment == null) {
      postConnectionRepository.setIsAgentAssigned(context, false);
      postConnectionRepository.clearAssignedAgentInformation(context);
      // For example, a previous true followed by no active assignment sends "n" once and sets the
      // flag false, so a later empty response sends nothing.
      if (mIsAgentAssignedPreviously) {
        //Trigger when 'isAgentAssignedPreviously' was true and current status became false
        new AnalyticEventBuilder()
            .setAction(Action.CONNECTED_AGENT_FLAG_EVENT)
            .setConnectedAgentFlag("n")
            .send();
        mIsAgentAssignedPreviously = false;
      }
      return;
    }

    postConnectionRepository.setIsAgentAssigned(context, true);
    postConnectionRepository.setAgentAssignmentFulFillmentId(context, assignment.getId());
    // The fulfillment id and the assignment id are both taken from the same assignment.getId().
    postConnectionRepository.setAgentAssignmentId(context, assignment.getId());

    GetAgentAssignedQuery.Agent agent = assignment.getAgent();

    //If Server returns no name then display hardcoded value
    if (Strings.isNonEmpty(agent.getName())) {
      postConnectionRepository.setAssignedAgentFullName(context, agent.getName());
    } else {
      // An empty or missing name falls back to the my_agent string resource.
      postConnectionRepository.setAssignedAgentFullName(context, context.getString(R.string.my_agent));
    }

    GetAgentAssignedQuery.Broker broker = agent.getBroker();

    // For broker, email and phone, no setter is called when the value is empty.
    if (Strings.isNonEmpty(broker.getName())) {
      postConnectionRepository.setAssignedAgentBroker(context, broker.getName());
    }

    if (Strings.isNonEmpty(agent.getEmail())) {
      postConnectionRepository.setAssignedAgentEmail(context, agent.getEmail());
    }

    if (Strings.isNonEmpty(agent.getPhone())) {
      postConnectionRepository.setAssignedAgentPhoneNumber(context, agent.getPhone());
    }

    // Mirrors the "n" case: a change from false to true sends "y" once.
    if (!mIsAgentAssignedPreviously) {
      //Trigger when 'isAgentAssignedPreviously' is false and current status became true
      new AnalyticEventBuilder()
          .setAction(Action.CONNECTED_AGENT_FLAG_EVENT)
          .setConnectedAgentFlag("y")
          .send();
      mIsAgentAssignedPreviously = true;
    }
  }


  private GetAgentAssignedQuery.Assignment getActiveAgent(
      ApolloResponse<GetAgentAssignedQuery.Data> responseData) {

    // Returns the first assignment whose active flag is true. It returns null when data, consumer
    // or referral lead is null, or when none is active.
    if (responseData.data != null &&
        responseData.data.getConsumer() != null &&
        responseData.data.getConsumer().getReferral_lead() != null) {
      List<GetAgentAssignedQuery.Assignment> assignments =
          responseData.data.getConsumer().getReferral_lead().getAssignments();

      for (GetAgentAssignedQuery.Assignment assignment : assignments) {
        if (assignment.getActive()) {
          return assignment;
        }
      }
    }
    return null;
  }

  @NonNull
  private Context getContext() {

    // Prefers the caller's context while it is still referenced.
    if (mContextReference != null && mContextReference.get() != null) {
      return mContextReference.get();
    }

    return mApplicationContext;
  }

  @SuppressLint("CheckResult")
  private void handleResults(Observable<ApolloResponse<GetAgentAssignedQuery.Data>> observable) {

    // subscribeOn puts the request on the io scheduler. observeOn moves map and the callbacks to
    // the main thread, where the repository writes happen.
    observable
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(responseData -> {
          cacheAssignedAgentInformation(responseData);
          // RxJava 3 rejects null emissions, so map emits an empty Some after caching as a
          // completion signal.
          return new OptionalCompat.Some<>(null);
        }).subscribe(
            success -> {
          // Listeners are notified only while the original context is still alive. Errors are only
          // logged.
          if (mContextReference.get() != null) {
            postConnectionRepository.onAssignedAgentUpdated();
          }
        },
            error -> RealtorLog.e(error));
  }

  public void fetchAssignedAgentDetails() {

    // Missing or empty sign-in email and inactive users are skipped without touching the cache.
    if (mUserStore.getSignInEmail() == null || mUserStore.getSignInEmail().isEmpty()) {
      return;
    }

    if (!mUserStore.isActiveUser()) {
      return;
    }

    // Without phone support, the cached agent state is cleared and no request is made.
    if (!Phone.isPhoneSupportAvailable(getContext())) {
      postConnectionRepository.setIsAgentAssigned(getContext(), false);
      postConnectionRepository.clearAssignedAgentInformation(getContext());
      return;
    }

    // The repository declares its Observable without a type; it emits the assigned-agent query's
    // responses.
    handleResults((Observable<ApolloResponse<GetAgentAssignedQuery.Data>>) postConnectionRepository.getAssignedAgent(mUserStore.getSignInEmail()));
  }

  public void setIsAgentAssignedPreviously(boolean isAgentAssignedPreviously) {

    // Keeps the local flag and the repository's copy in step.
    mIsAgentAssignedPreviously = isAgentAssignedPreviously;
    postConnectionRepository.setAgentAssignedPreviously(isAgentAssignedPreviously);
  }

  public void setUserStore(UserStore userStore) {

    mUserStore = userStore;
    // Seeds the previous state from the store, so the first response sends an event only if it
    // differs from the stored value.
    setIsAgentAssignedPreviously(userStore.isAgentAssigned());
  }
}
