// Local replacement of the app's REST API (development and tests): centres, branch buildings and
// their feed, schedule, activity groups, activities, admissions, professionals, admins, stories
// and leaderboards.
'use strict';

module.exports = A => {
  const { db, route, fail, must, find, page, V, av, ymd, hm, day10, norm, nid } = A;
  const live = list => list.filter(x => !x.removed);
  const byName = (a, b) => a.name.localeCompare(b.name, 'es') || a.id - b.id;
  const byOrder = (a, b) => (a.order_index || 0) - (b.order_index || 0) || byName(a, b);
  const fold = s => String(s || '').normalize('NFD').replace(/[\u0300-\u036f]/g, '').toLowerCase();
  const bbOf = c => must(db.bbs, c.p.id, 'El centro');
  const published = s => s.publish_at <= Date.now();

  route('GET', 'centers/:id', '', c => V.center(must(db.centers, c.p.id, 'El centro')));
  route('GET', 'centers/:id/branch_buildings', '', c => {
    const ce = must(db.centers, c.p.id, 'El centro');
    return live(db.bbs).filter(b => b.center_id === ce.id).sort((a, b) => b.main - a.main || byName(a, b)).map(V.bb);
  });
  route('GET', 'centers/:id/my_suscription', 'auth', c => {
    const ce = must(db.centers, c.p.id, 'El centro');
    return A.subIn(c.user, ce.id) || fail(404, 'not_found', 'No eres socio de este centro.');
  });

  route('GET', 'branch_buildings', '', c => page(live(db.bbs), c.q, byName, db.bbs).map(V.bb));
  route('GET', 'branch_buildings/search', '', c => {
    const words = fold(c.q.filter).split(/\s+/).filter(Boolean);
    return live(db.bbs).filter(b => {
      const text = fold([b.name, b.address, find(db.centers, b.center_id).name].join(' '));
      return words.every(w => text.includes(w));
    }).sort(byName).map(V.bb);
  });
  route('GET', 'branch_buildings/:id', '', c => V.bb(bbOf(c)));

  route('GET', 'branch_buildings/:id/feed', '', c => {
    const bb = bbOf(c);
    return (db.feeds[bb.id] || []).map(s => {
      const o = { type: s.type, caption: s.caption };
      switch (s.type) {
        case 'gallery': o.images = s.images.map(i => find(db.images, i)); break;
        case 'activities': o.activities_groups = s.activities_groups.map(i => find(db.groups, i)).filter(g => !g.removed); break;
        case 'center_stories':
          o.center_story = db.stories.filter(x => x.branch_building_id === bb.id && published(x)).sort((a, b) => b.publish_at - a.publish_at)[0];
          if (!o.center_story) return null;
          break;
        case 'center_items': {
          const items = live(db.items).filter(i => i.branch_building_id === bb.id);
          o.center_items = items.filter(i => i.highlighted).length ? items.filter(i => i.highlighted) : items.slice(0, 5);
          break;
        }
        case 'leaderboards': o.leader_boards = V.board(find(db.boards, s.leaderboard)); break;
        case 'custom_webviews':
          o.webviews = s.webviews.map(w => ({ name: w.name, description: w.description, url: `@/pages/webviews/${w.page}`, image: `@/files/${w.image}.png` }));
          break;
        case 'map':
          Object.assign(o, { latitude: bb.latitude, longitude: bb.longitude, address: bb.address, static_map_variants: av('mapa'),
            phone: bb.phone || null, email: bb.email || null, website: bb.website || null });
          break;
      }
      return o;
    }).filter(Boolean);
  });

  // Schedule of one day: blocks of equal start/end time with the activities that have a session then.
  route('GET', 'branch_buildings/:id/current_schedule', '', c => {
    const bb = bbOf(c), tz = bb.time_zone, day = c.q.date ? day10(c.q.date) : ymd(new Date(), tz);
    if (!day) fail(422, null, 'La fecha no es válida.');
    const blocks = new Map();
    for (const a of db.admissions) {
      if (a.branch_building_id !== bb.id || a.removed || ymd(a.starting_at, tz) !== day) continue;
      const s = hm(a.starting_at, tz), e = hm(a.ending_at, tz), k = s + e;
      if (!blocks.has(k)) blocks.set(k, { id: +k.replace(/:/g, ''), starting_time_string: s, ending_time_string: e, acts: new Set() });
      blocks.get(k).acts.add(a.activity_id);
    }
    return [...blocks.values()].sort((x, y) => x.id - y.id).map(({ acts, ...b }) =>
      ({ ...b, app_visible_activities: [...acts].map(id => V.activity(find(db.activities, id))) }));
  });

  route('GET', 'branch_buildings/:id/activities_groups', '', c => {
    const bb = bbOf(c);
    return live(db.groups).filter(g => g.branch_building_id === bb.id).sort(byOrder);
  });
  route('GET', 'activities_groups/:id', '', c => must(db.groups, c.p.id, 'El grupo'));
  route('GET', 'activities_groups/:id/activities_groups', '', c => {
    const g = must(db.groups, c.p.id, 'El grupo');
    return live(db.groups).filter(x => x.parent_activities_group_id === g.id).sort(byOrder);
  });
  route('GET', 'activities_groups/:id/activities', '', c => {
    const g = must(db.groups, c.p.id, 'El grupo');
    return live(db.activities).filter(a => a.activities_group_id === g.id).sort(byName).map(V.activity);
  });
  route('GET', 'branch_buildings/:id/activities', '', c => {
    const bb = bbOf(c);
    return live(db.activities).filter(a => a.branch_building_id === bb.id).sort(byName).map(V.activity);
  });
  route('GET', 'activities/:id', '', c => V.activity(must(db.activities, c.p.id, 'La actividad')));
  route('GET', 'activities/:id/admissions', '', c => {
    const act = must(db.activities, c.p.id, 'La actividad'), tz = find(db.bbs, act.branch_building_id).time_zone;
    const day = c.q.date ? day10(c.q.date) : ymd(new Date(), tz);
    if (!day) fail(422, null, 'La fecha no es válida.');
    return db.admissions.filter(a => a.activity_id === act.id && !a.removed && ymd(a.starting_at, tz) === day).map(V.admission);
  });
  route('GET', 'admissions/:id', '', c => V.admission(A.admissionById(c.p.id) || fail(404, 'not_found', 'La sesión no existe.')));

  route('GET', 'professionals', '', c => {
    if (!c.q.activities_group_id) return db.professionals;
    const ids = new Set([must(db.groups, c.q.activities_group_id, 'El grupo').id]);
    for (let n = 0; n !== ids.size;) { // the group and all its subgroups
      n = ids.size;
      for (const g of db.groups) if (ids.has(g.parent_activities_group_id)) ids.add(g.id);
    }
    const pros = new Set(live(db.activities).filter(a => ids.has(a.activities_group_id)).flatMap(a => a._slots.map(s => s.professional_id)));
    return db.professionals.filter(p => pros.has(p.id));
  });
  route('GET', 'professionals/:id', '', c => must(db.professionals, c.p.id, 'El profesional'));
  route('GET', 'professionals/:id/professional_bio', '', c => must(db.professionals, c.p.id, 'El profesional')._bio);
  route('GET', 'admins/:id', '', c => must(db.admins, c.p.id, 'El administrador'));

  route('GET', 'center_stories/:id', '', c => {
    const s = must(db.stories, c.p.id, 'La noticia');
    return published(s) ? s : fail(404, 'not_found', 'La noticia no existe.');
  });
  route('GET', 'branch_buildings/:id/center_stories', '', c => {
    const bb = bbOf(c);
    return page(db.stories.filter(s => s.branch_building_id === bb.id && published(s)), c.q,
      (a, b) => b.publish_at - a.publish_at || b.id - a.id, db.stories);
  });

  route('GET', 'branch_buildings/:id/leaderboards', '', c => {
    const bb = bbOf(c);
    return live(db.boards).filter(l => l.branch_building_id === bb.id).map(V.board);
  });
  route('GET', 'leaderboards/:id', '', c => V.board(must(db.boards, c.p.id, 'La clasificación')));
  route('GET', 'leaderboards/:id/leaderboard_rows', '', c => { // ranked by sort_by, or by the column named in ?sort_by=
    const l = must(db.boards, c.p.id, 'La clasificación');
    if (c.q.sort_by && !l.values.some(v => v.name === c.q.sort_by)) fail(422, null, `La columna ${c.q.sort_by} no existe.`);
    return V.ranked(l, c.q.sort_by || l.sort_by);
  });
  route('POST', 'leaderboards/:id/leaderboard_rows', 'auth', c => { // creates or changes the member's own row
    const l = must(db.boards, c.p.id, 'La clasificación'), bb = find(db.bbs, l.branch_building_id), sub = A.subIn(c.user, bb.center_id);
    if (!sub) fail(403, 'forbidden', 'Solo los socios del centro pueden participar.');
    if (!l.suscriptions_can_add_row) fail(403, 'forbidden', 'En esta clasificación solo el centro puede añadir resultados.');
    const today = ymd();
    if ((l.date_from && today < l.date_from) || (l.date_to && today > l.date_to)) fail(422, null, 'La clasificación no está abierta.');
    let values;
    try { values = JSON.parse(c.f.values); } catch { values = null; }
    if (!values || typeof values !== 'object' || Array.isArray(values)) fail(422, null, 'Los valores no son válidos.');
    const out = {};
    for (const [k, raw] of Object.entries(values)) {
      const col = l.values.find(v => v.name === k), s = String(raw == null ? '' : raw).trim();
      if (!col) fail(422, null, `La columna ${k} no existe.`);
      if (!s) continue;
      if (col.format_as === 'float' && isNaN(+s.replace(',', '.'))) fail(422, null, `«${col.description || k}» debe ser un número.`);
      out[k] = col.format_as === 'float' ? s.replace(',', '.') : s;
    }
    const key = l.values.find(v => v.name === l.sort_by);
    if (!out[l.sort_by]) fail(422, null, `Falta «${key.description || key.name}».`);
    let row = db.rows.find(r => r.leaderboard_id === l.id && r.suscription_id === sub.id && !r.removed);
    if (row) Object.assign(row, { values: out, updated_at: new Date() });
    else db.rows.push(row = norm({ id: nid(db.rows), leaderboard_id: l.id, suscription_id: sub.id, values: out, removed: false }));
    l.updated_at = new Date();
    return V.ranked(l).find(r => r.id === row.id);
  });
};
