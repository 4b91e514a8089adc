/*
 * Gives loadConfigs a handle whose get() returns StateManager's live fifth list, so clearing or
 * filling through it changes that list.
 */
package app.activity;

import app.strings.StringMixer;

import kotlin.jvm.internal.PropertyReference0Impl;

final class ListFifthProperty extends PropertyReference0Impl {
   ListFifthProperty(Object receiver) {
      super(receiver, StateManager.class, StringMixer.mix("", ""), StringMixer.mix("", ""), 0);
   }

   @Override
   public Object get() {
      return StateManager.getListFifth();
   }
}
