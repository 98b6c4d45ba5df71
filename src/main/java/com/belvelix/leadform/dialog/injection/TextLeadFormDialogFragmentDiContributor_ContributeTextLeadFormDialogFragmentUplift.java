package com.belvelix.leadform.dialog.injection;

import androidx.fragment.app.Fragment;

import com.belvelix.leadform.dialog.TextLeadFormDialogFragmentUplift;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import javax.annotation.Generated;

@Module(subcomponents = TextLeadFormDialogFragmentDiContributor_ContributeTextLeadFormDialogFragmentUplift.TextLeadFormDialogFragmentUpliftSubcomponent.class)
public abstract class TextLeadFormDialogFragmentDiContributor_ContributeTextLeadFormDialogFragmentUplift {
  private TextLeadFormDialogFragmentDiContributor_ContributeTextLeadFormDialogFragmentUplift() {}

  @Binds
  @IntoMap
  @ClassKey(TextLeadFormDialogFragmentUplift.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(TextLeadFormDialogFragmentUpliftSubcomponent.Builder builder);

  @Subcomponent(modules = TextLeadFormDialogFragmentUpliftDiModule.class)
  @Generated("dagger.android.AndroidInjector")
  public interface TextLeadFormDialogFragmentUpliftSubcomponent extends AndroidInjector<TextLeadFormDialogFragmentUplift> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TextLeadFormDialogFragmentUplift> {}
  }
}
