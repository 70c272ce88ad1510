// Local replacement of the app's REST API (development and tests): bookings. Tickets for
// admissions (real or phantom ids), capacity and waiting list, tokens taken from the member's
// purchases, vouchers offered when none is left, bookings at the same time (swapped on force),
// cancel rules, attendance, auto-purchase settings.
'use strict';

module.exports = A => {
  const { db, route, fail, must, find, page, V, ymd, hm, wday, addDays, day10, when, norm, nid, notify, HOUR } = A;

  function myTicket(c, id) {
    const t = must(db.tickets, id, 'La reserva');
    if (A.userOfSub(t.suscription_id) !== c.user.id) fail(403, 'forbidden', 'Esta reserva no es tuya.');
    return t;
  }
  const clashes = (sub, a) => db.tickets.filter(t => t.suscription_id === sub.id && !t.canceled && t._adm !== a.id_for_phantom &&
    t.starting_at < a.ending_at && t.ending_at > a.starting_at);
  const overlapping = (sub, a) => clashes(sub, a)[0];
  const actOf = x => find(db.activities, x.activity_id);

  // Cancels a ticket: its token goes back to the purchase unless the cancel window has passed, and
  // a booked place it frees is offered to the first of the waiting list.
  function cancel(t) {
    const now = Date.now(), a = db.phantoms.get(t._adm), act = actOf(t);
    const late = !t.at_queue && now > t.cancel_max_time, wasBooked = !t.at_queue;
    Object.assign(t, { canceled: true, updated_at: new Date() });
    if (!late) t._purchase = null; // the token goes back to the purchase
    notify(A.userOfSub(t.suscription_id), 'canceled_ticket', `Has cancelado ${act.name} del ${when(t.starting_at)}` +
      (late ? ' fuera de plazo: la sesión del bono no se devuelve.' : '.'), 'Ticket', t.id, t.center_id);
    const first = wasBooked && A.adTickets(a).filter(x => x.at_queue).sort((x, y) => x.created_at - y.created_at || x.id - y.id)[0];
    if (first) { // the first in the queue has 30 minutes (at most until the session starts) to take the spot
      notify(A.userOfSub(first.suscription_id), 'free_admission_after_queue', `¡Hay una plaza libre en ${act.name} del ${when(a.starting_at)}! Confírmala antes de que la ocupe otra persona.`,
        'Ticket', first.id, first.center_id).expires_at = new Date(Math.min(a.starting_at, now + 30 * 6e4));
    }
    return t;
  }
  // With force, a booking takes the place of the member's bookings at the same time (the swap the
  // app offers); one already under way can't be given up.
  function swap(sub, a) {
    const others = clashes(sub, a);
    if (others.some(o => o.starting_at <= Date.now())) fail(422, null, `Tu reserva de ${actOf(others[0]).name} ya ha empezado: no se puede cambiar.`);
    others.forEach(cancel);
  }

  route('POST', 'admissions/:id/tickets', 'auth', c => {
    const a = A.admissionById(c.p.id) || fail(404, 'not_found', 'La sesión no existe.');
    const act = actOf(a), bb = find(db.bbs, a.branch_building_id), now = Date.now(), f = c.f;
    const sub = A.subIn(c.user, bb.center_id) || fail(422, null, 'Date de alta en el centro para poder reservar.');
    const details = (f['ticket[user_details]'] || '').trim() || null, auto = f['ticket[create_auto_purchase_setting]'] === 'true';
    if (a.removed) fail(422, null, 'Esta sesión se ha anulado.');
    if (a.starting_at <= now) fail(422, null, 'Esta sesión ya ha empezado.');
    if (a.starting_at - now < (act.preorder_hours_limit || 0) * HOUR) fail(422, null, `Las reservas se cierran ${act.preorder_hours_limit} h antes de empezar.`);
    if (a.starting_at - now > (act.preorder_hours ?? 720) * HOUR) fail(422, null, 'Todavía no se puede reservar esta sesión.');
    if (A.adTickets(a).some(t => t.suscription_id === sub.id)) fail(422, null, 'Ya tienes una reserva para esta sesión.');
    if (act.require_message && !details) fail(422, null, act.warning_text || 'Esta actividad necesita un comentario.');
    if (auto && !act.allow_customers_to_manage_autopurchase_settings) fail(422, null, 'Esta actividad no admite reservas automáticas.');
    const other = overlapping(sub, a);
    if (other && f.force !== 'true') {
      fail(400, null, `Ya tienes una reserva de ${actOf(other).name} a la misma hora.`, { other_ticket_at_same_period: V.ticket(other) });
    }
    const day = ymd(a.starting_at);
    let purchase = null;
    if (act._tokens_types.length) {
      purchase = A.tokenPurchase(sub, act, day);
      if (!purchase) {
        const vouchers = db.vouchers.filter(v => act._tokens_types.includes(v.tokens_type_id) &&
          find(db.bbs, v._branch_building_id).center_id === bb.center_id).map(V.voucher);
        if (!vouchers.length) fail(422, null, 'No tienes sesiones disponibles para esta actividad.');
        fail(400, null, 'No tienes sesiones disponibles: compra un bono para reservar.', { in_app_vouchers: vouchers });
      }
    }
    if (other) swap(sub, a);
    const atQueue = A.counts(a).valid >= a.capacity_total_cache;
    const t = A.makeTicket(sub, a, { purchase, at_queue: atQueue, user_details: details, created_at: new Date() });
    notify(c.user.id, atQueue ? 'new_ticket_at_queue' : 'new_ticket', atQueue
      ? `Estás en la lista de espera de ${act.name} del ${when(a.starting_at)}.`
      : `Reserva confirmada: ${act.name} el ${when(a.starting_at)}.`, 'Ticket', t.id, bb.center_id);
    if (auto && !db.autos.some(x => x.suscription_id === sub.id && x.activity_id === act.id && x.wdays.includes(wday(day)) &&
      x.starting_time_string === hm(a.starting_at))) {
      db.autos.push(norm({ id: nid(db.autos), suscription_id: sub.id, activity_id: act.id, professional_id: a.professional_id,
        starting_at: day, ending_at: addDays(day, 90), starting_time_string: hm(a.starting_at), ending_time_string: hm(a.ending_at), wdays: [wday(day)] }));
      A.runAutoTickets();
    }
    return [V.ticket(t)];
  });

  route('GET', 'activities/:id/tickets', 'auth', c => { // the member's tickets for an activity between two days
    const act = must(db.activities, c.p.id, 'La actividad'), from = day10(c.q.from_date), to = day10(c.q.to_date);
    return db.tickets.filter(t => t.activity_id === act.id && A.userOfSub(t.suscription_id) === c.user.id &&
      (!from || ymd(t.starting_at) >= from) && (!to || ymd(t.starting_at) <= to)).map(V.ticket);
  });

  route('GET', 'tickets/:id', 'auth', c => V.ticket(myTicket(c, c.p.id)));

  route('GET', 'tickets/:id/pre_destroy', 'auth', c => {
    const t = myTicket(c, c.p.id), now = Date.now(), act = actOf(t);
    const cancelable = !t.canceled && t.starting_at > now, free = t.at_queue || !t._purchase || now <= t.cancel_max_time;
    const message = t.canceled ? 'Esta reserva ya está cancelada.' : !cancelable ? 'La sesión ya ha empezado: no se puede cancelar.'
      : t.at_queue ? 'Saldrás de la lista de espera.'
        : free ? `Puedes cancelar sin coste hasta el ${when(t.cancel_max_time)}.`
          : `Quedan menos de ${act.cancel_max_hours} h: si cancelas, no se te devolverá la sesión del bono.`;
    return { message, cancelable, for_free: cancelable && free };
  });

  route('DELETE', 'tickets/:id', 'auth', c => {
    const t = myTicket(c, c.p.id);
    if (t.canceled) fail(422, null, 'La reserva ya estaba cancelada.');
    if (t.starting_at <= Date.now()) fail(422, null, 'No se puede cancelar una sesión que ya ha empezado.');
    return V.ticket(cancel(t));
  });

  route('PUT', 'tickets/:id/confirm_attendance', 'auth', c => {
    const t = myTicket(c, c.p.id);
    if (t.canceled || t.at_queue) fail(422, null, 'Solo puedes confirmar una reserva en firme.');
    if (t.starting_at <= Date.now()) fail(422, null, 'La sesión ya ha empezado.');
    return V.ticket(Object.assign(t, { confirmed: true, updated_at: new Date() }));
  });

  route('PUT', 'tickets/:id/get_admission_from_queue', 'auth', c => {
    const t = myTicket(c, c.p.id), a = db.phantoms.get(t._adm), act = actOf(t), sub = find(db.subs, t.suscription_id);
    if (t.canceled || !t.at_queue) fail(422, null, 'Esta reserva no está en lista de espera.');
    if (a.starting_at <= Date.now()) fail(422, null, 'La sesión ya ha empezado.');
    if (A.counts(a).valid >= a.capacity_total_cache) fail(422, null, 'Ya no quedan plazas libres en esta sesión.');
    const other = overlapping(sub, a);
    if (other && c.f.force !== 'true') {
      fail(400, null, `Ya tienes una reserva de ${actOf(other).name} a la misma hora.`, { other_ticket_at_same_period: V.ticket(other) });
    }
    if (other) swap(sub, a);
    Object.assign(t, { at_queue: false, updated_at: new Date() });
    notify(c.user.id, 'free_admission_after_queue_accepted', `Tienes plaza en ${act.name} el ${when(a.starting_at)}.`, 'Ticket', t.id, t.center_id);
    return [V.ticket(t)];
  });

  const mine = c => db.tickets.filter(t => t.suscription_id === A.mySub(c, c.p.id).id);
  route('GET', 'suscriptions/:id/tickets/valid', 'auth', c => {
    const all = mine(c), now = Date.now();
    return page(all.filter(t => !t.canceled && t.ending_at > now), c.q, (x, y) => x.starting_at - y.starting_at || x.id - y.id, all).map(V.ticket);
  });
  route('GET', 'suscriptions/:id/tickets/history', 'auth', c => {
    const all = mine(c), now = Date.now();
    return page(all.filter(t => t.canceled || t.ending_at <= now), c.q, (x, y) => y.starting_at - x.starting_at || y.id - x.id, all).map(V.ticket);
  });
  route('GET', 'suscriptions/:id/auto_purchase_settings', 'auth', c => {
    const sub = A.mySub(c, c.p.id);
    return page(db.autos.filter(x => x.suscription_id === sub.id), c.q, (x, y) => x.id - y.id);
  });
  route('DELETE', 'auto_purchase_settings/:id', 'auth', c => {
    const au = must(db.autos, c.p.id, 'La reserva automática');
    A.mySub(c, au.suscription_id);
    db.autos.splice(db.autos.indexOf(au), 1);
    return au;
  });
};
