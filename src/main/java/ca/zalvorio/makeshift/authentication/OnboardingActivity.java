/*
 * Supplies three onboarding pages to the base onboarding screen and records completion in private
 * shared preferences. Each page is an icon, a title and a description resource. Every call to
 * getOnboardingPages also marks onboarding as pending in a new SessionManager before it builds the
 * list.
 */
package ca.zalvorio.makeshift.authentication;

import android.content.Context;

import ca.zalvorio.makeshift.R;

import onboarding.OnboardingBaseActivity;

import onboarding.OnboardingPage;

import session.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class OnboardingActivity extends OnboardingBaseActivity {

    @Override
    public List getOnboardingPages() {
        // A side effect on every call, not just the first.
        new SessionManager(this).setOnboardingPending(true);

        List<OnboardingPage> pages = new ArrayList<>();

        OnboardingPage onboarding_page1 = new OnboardingPage();
        onboarding_page1.iconResId = R.drawable.onboarding_page1_icon;
        onboarding_page1.titleResId = R.string.onboarding_page1_title;
        onboarding_page1.descriptionResId = R.string.onboarding_page1_description;
        pages.add(onboarding_page1);

        OnboardingPage onboarding_page2 = new OnboardingPage();
        onboarding_page2.iconResId = R.drawable.onboarding_page2_icon;
        onboarding_page2.titleResId = R.string.onboarding_page2_title;
        onboarding_page2.descriptionResId = R.string.onboarding_page2_description;
        pages.add(onboarding_page2);

        OnboardingPage onboarding_page3 = new OnboardingPage();
        onboarding_page3.iconResId = R.drawable.onboarding_page3_icon;
        onboarding_page3.titleResId = R.string.onboarding_page3_title;
        onboarding_page3.descriptionResId = R.string.onboarding_page3_description;
        pages.add(onboarding_page3);

        return pages;
    }

    @Override
    public void markOnboardingCompleted() {
        // apply writes asynchronously, so the flag may not be on disk yet when this returns. Any
        // reader must use the same preferences name and key.
        getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("ONBOARDING_COMPLETED", true)
                .apply();
    }

}
